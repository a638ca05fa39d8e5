/*
 * Shows a GroupItem2 in a row inflated from viewholder_gallery_photo_grid and forwards taps on it
 * to a NoteInputFragment. bindData sets the flag of each item it binds to 1, keeps the item in
 * noteInfo, and hands the item and the holder to the binding. onNoteClick reports the holder's
 * adapter position to the fragment only when the current activity is a MainActivity whose current
 * fragment is a NoteInputFragment; otherwise the tap does nothing.
 */
package app.clipboard.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.databinding.TwoLayoutBinding
import model.GroupItem2
import com.meldatro.apps.clipboard.R
import app.ui.LocaleManager
import adapters.CustomMultiItemAdapter
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment

class NoteHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding
) : BaseViewHolder(view), View.OnClickListener {

    private val binding: TwoLayoutBinding = binding as TwoLayoutBinding

    var noteInfo: GroupItem2? = null

    init {
        setParentView(parent)
        context = parent.context
        // Throws ClassCastException unless the parent RecyclerView's adapter is a
        // CustomMultiItemAdapter.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initViews()
        initListeners()
    }

    private fun initListeners() {

    }

    private fun initViews() {

    }

    override fun bind(item: Any?) {
        val noteInfo = item as GroupItem2?
        bindData(noteInfo)
    }

    fun bindData(item: GroupItem2?) {
        // The flag is written on the item object the adapter passed in, so the change is visible
        // to any other holder of that reference. A null item skips it.
        item?.flag = 1
        this.noteInfo = item
        binding.setVariable(3, item)
        binding.setVariable(5, this)
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {
    }

    fun onNoteClick(view: View) {
        if (LocaleManager.getActivity() is MainActivity) {
            val frag = (LocaleManager.getActivity() as? MainActivity)?.currentFragment
            if (frag is NoteInputFragment) {
                // The position is RecyclerView.NO_POSITION (-1) when the row has been removed from
                // the adapter before the tap is handled.
                frag.onImageItemClick(bindingAdapterPosition)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): NoteHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_gallery_photo_grid,
                parent,
                false
            )
            val view: View = binding.root
            return NoteHolder(parent, view, binding)
        }
    }
}
