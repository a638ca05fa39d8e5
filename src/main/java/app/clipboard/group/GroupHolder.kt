/*
 * Shows one clip group, a ClipRecord, in a RecyclerView row and carries that row's actions.
 * bindData keeps the record in groupInfo and fills the title, icon tint, selected state and clip
 * count. It shows the rename and delete buttons only for editable groups. The rename and delete
 * dialogs hand off to companion functions that write to the database on the IO dispatcher. They
 * then switch to the main thread to refresh this adapter row and, when MainActivity's current
 * fragment is a MainFragment, its label list and notes. Long-pressing the new-item area forwards
 * the holder to the adapter's selection listener.
 */
package app.clipboard.group

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.databinding.ToolbarPanelBinding
import model.ClipRecord
import app.fontlist.GroupNameView
import logging.AppLogger
import app.main.MainViewModel
import com.meldatro.apps.clipboard.R
import app.ui.LocaleManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import adapters.CustomMultiItemAdapter
import com.meldatro.apps.clipboard.manager.ClipboardManager
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import common.utils.CommonUtils
import common.utils.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding,
    listener: MainViewModel?
) : BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener {

    /**
     * Throws ClassCastException unless the binding came from the viewholder_group layout, as
     * create() inflates it.
     */
    private val binding: ToolbarPanelBinding = binding as ToolbarPanelBinding

    /**
     * Record last bound; openGroupClips and both dialogs read it, so they act on whatever group
     * the row shows when tapped.
     */
    private var groupInfo: ClipRecord? = null

    private var listener: MainViewModel?

    init {
        setParentView(parent)
        context = parent.context
        // Unlike ClipItemHolder, this cast throws when the RecyclerView's adapter is not a
        // CustomMultiItemAdapter, so that adapter must be set before rows are created.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter

        this.listener = listener

        initViews()
        initLongClick()
    }

    private fun initLongClick() {
        binding.layoutNewItem.setOnLongClickListener(this)
    }

    private fun initViews() {

    }

    override fun bind(item: Any?) {
        val noteGroupInfo = item as ClipRecord?
        bindData(noteGroupInfo)
    }

    fun bindData(item: ClipRecord?) {
        groupInfo = item
        binding.setVariable(3, item)
        // The holder itself is handed to the binding alongside the record.
        binding.setVariable(5, this)
        binding.executePendingBindings()

        binding.buttonEdit.visibility = View.VISIBLE
        binding.buttonDelete.visibility = View.VISIBLE

        // A null item or a null name throws NullPointerException here, so bind must receive a
        // ClipRecord that has a name.
        val groupName: String = CommonUtils.getStringResourceOrName(context, item?.name!!)
        binding.textTitle.text = groupName

        // A null or empty color leaves the icon tint unchanged. A string such as "#FF5722" is
        // parsed by Color.parseColor, which throws IllegalArgumentException on a malformed value.
        if (!TextUtils.isEmpty(item.color)) {
            ViewBindings.setBackgroundTint(binding.imageIcon, Color.parseColor(item.color))
        }

        // Only a selected value of exactly 1 marks the row; 0 or any other value clears it.
        binding.layoutRoot.isSelected = item.selected == 1 // 선택된 상태 설정

        // For example, a memoTotalCount of 12 gives the subtitle "(12)".
        val countText = StringBuffer().append("(").append(item.memoTotalCount).append(")").toString()
        binding.textSubtitle.text = countText

        // An availableEdit of 1 shows both buttons; any other value hides both, and the parent
        // boxes follow below.
        if (item.availableEdit == 1) {
            binding.buttonEdit.visibility = View.VISIBLE
            binding.buttonDelete.visibility = View.VISIBLE
        } else {
            binding.buttonEdit.visibility = View.GONE
            binding.buttonDelete.visibility = View.GONE
        }
        // The rename and delete words, in the boxes around the buttons, show with them.
        (binding.buttonEdit.parent as View).visibility = binding.buttonEdit.visibility
        (binding.buttonDelete.parent as View).visibility = binding.buttonDelete.visibility

    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(view: View?): Boolean {
        // Only the new-item area reaches the listener. Returning false leaves the long press
        // unconsumed.
        if (view == binding.layoutNewItem) {
            adapter?.getSelectionListener()?.onItemLongClick(this)
        }
        return false
    }

    fun openGroupClips(view: View) {
        // Acts only on a group whose selected is 0, so tapping the already selected group, or a
        // row with no group bound, does nothing.
        if (groupInfo?.selected == 0) {
            if (LocaleManager.getActivity() is MainActivity) {
                val frag = (LocaleManager.getActivity() as? MainActivity)?.currentFragment
                if (frag is MainFragment) {
                    frag.updateLabelSelection(groupInfo)
                }
            }
        }
    }

    fun showRenameDialog(view: View) {
        val ctx = context
        if (ctx != null) {
            // Throws if the row was never bound, since groupInfo is null then.
            val groupNameView = GroupNameView(ctx, groupInfo!!)
            val builder = MaterialDialog(ctx)
            builder.title(R.string.renameTitle)
            builder.customView(view = groupNameView, scrollable = true, horizontalPadding = true)
            // The builder and the dialog passed to the callback are the same MaterialDialog, so
            // confirmRenameGroup gets it twice.
            builder.positiveButton(android.R.string.ok) { dialog ->
                confirmRenameGroup(groupNameView, builder, this, dialog)
            }
            builder.negativeButton(android.R.string.cancel) { dialog -> dismissDialog(dialog) }
            // Asks for the keyboard on the name field before the dialog is shown; a null binding
            // in the view throws here.
            CommonUtils.showKeyboard(ctx, groupNameView.binding?.editText!!)
            builder.show()
            groupNameView.materialDialog = builder
        }
    }

    fun showDeleteDialog(view: View) {
        val ctx = context
        if (ctx != null) {
            val builder = MaterialDialog(ctx)
            builder.message(R.string.deleteMessage)
            // Back or an outside tap closes the dialog without deleting anything.
            builder.cancelable(true)
            builder.positiveButton(android.R.string.ok) { dialog ->
                confirmDeleteGroup(this, builder, dialog)
            }
            builder.negativeButton(android.R.string.cancel)
            builder.show()
        }
    }

    fun copyGroupName(view: View) {
        CommonUtils.showToast(context, context?.getString(R.string.copiedMessage))
    }

    companion object {
        fun create(parent: ViewGroup, listener: MainViewModel?): GroupHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_group,
                parent,
                false
            )
            val view: View = binding.root
            return GroupHolder(parent, view, binding, listener)
        }

        /**
         * Saves the edited record on the IO dispatcher, applies it to the row's own groupInfo,
         * then on the main thread rebinds the row and reloads the fragment's labels and notes.
         */
        private fun confirmRenameGroup(
            groupNameView: GroupNameView,
            dialog: MaterialDialog,
            holder: GroupHolder,
            it: MaterialDialog
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val groupsInfo = groupNameView.groupInfo
                // DB에 업데이트
                AppLogger.log("groupsInfo : $groupsInfo")
                // If getInstance or clipDao yields null, the database write is skipped, but the
                // local copy and the UI below are still refreshed.
                DatabaseManager.getInstance(dialog.context)?.clipDao()?.updateGroup(groupsInfo)
                // Brings the bound record in line with the edited one, so the notifyItemChanged
                // rebind below reads the new values.
                holder.groupInfo?.update(groupsInfo)

                withContext(Dispatchers.Main) {
                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has
                    // left the adapter by the time this runs.
                    holder.adapter?.notifyItemChanged(holder.bindingAdapterPosition)

                    if (LocaleManager.getActivity() is MainActivity) {
                        val mainFragment = (LocaleManager.getActivity() as? MainActivity)?.currentFragment
                        if (mainFragment is MainFragment) {
                            mainFragment.updateEmptyState()
                            mainFragment.loadLabelItems()
                            mainFragment.refreshNotes()
                        }
                    }
                }
            }
        }

        private fun dismissDialog(it: MaterialDialog) {

        }

        private fun confirmDeleteGroup(holder: GroupHolder,
                                       dialog: MaterialDialog,
                                       it: MaterialDialog) {
            // The group is read once, so a rebind of the holder meanwhile can't change which one goes.
            val groupInfo = holder.groupInfo
            CoroutineScope(Dispatchers.IO).launch {
                // Captured before the delete, because the selection handling at the end depends on
                // whether the removed group was the selected one.
                val oldStatus = groupInfo?.selected // 이전 상태를 저장
                // Clips are read first, because deleteNotesByGroupId below removes the rows whose
                // image lists are needed afterwards. A group without an id throws here.
                val notes = DatabaseManager.getInstance(holder.context)?.groupDao()?.getNotesByGroupId(groupInfo?.id!!)
                AppLogger.log("notes : $notes")
                // A null result from the query throws here, ending the coroutine before anything
                // is deleted.
                val notesSize = notes?.size!!
                AppLogger.log("notes count : $notesSize")
                DatabaseManager.getInstance(holder.context)?.clipDao()?.deleteGroup(groupInfo!!)
                // Remove the clips that belonged to the deleted group
                DatabaseManager.getInstance(holder.context)?.clipDao()?.deleteNotesByGroupId(groupInfo?.id!!)
                for (i in 0 until notesSize) {
                    val note = notes?.get(i)
                    // Each clip's images are removed after the group row and its clips are gone.
                    note?.images?.let { ClipboardManager.INSTANCE.deleteClipboardImages(dialog.context, it) }
                }

                withContext(Dispatchers.Main) {
                    // Reports this holder to the adapter's item-event hook before the fragment
                    // reloads its own lists.
                    holder.adapter?.onItemEvent(holder, 0)

                    if (LocaleManager.getActivity() is MainActivity) {
                        val mainFragment = (LocaleManager.getActivity() as? MainActivity)?.currentFragment
                        if (mainFragment is MainFragment) {
                            // The deleted label leaves the fragment's list too, so a new
                            // selection below cannot fall on it.
                            mainFragment.labelItems?.remove(groupInfo)
                            mainFragment.updateLabelDeleteButton()
                            mainFragment.loadLabelItems()
                            mainFragment.refreshNotes()
                            // onLabelSelectionChanged is called only when the deleted group had
                            // selected == 1, so deleting an unselected group keeps the current
                            // selection.
                            if (oldStatus == 1)
                                mainFragment.onLabelSelectionChanged()
                        }
                    }
                }
            }
        }
    }
}
