/*
 * Binds one clipboard entry to a RecyclerView row and handles that row's buttons. The companion
 * `create` inflates the row, and the constructor ties the holder to the parent list's
 * CustomMultiItemAdapter. `bindItem` stores the ClipItem that every click handler later reads,
 * then fills in the dates, font, colour badge, group name, text and image preview. Open and detail
 * clicks go to whichever fragment MainActivity currently shows. Pin and delete write to the
 * database on an IO coroutine, then switch to the main thread to refresh the adapter or the
 * fragment, so a row should be bound before its buttons are used.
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
import app.databinding.AbstractBackupBinding
import app.main.MainViewModel
import com.meldatro.apps.clipboard.R
import app.ui.LocaleManager
import base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import adapters.CustomMultiItemAdapter
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.main.main.CalendarFragment
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.main.search.SearchFragment
import common.utils.CommonUtils
import common.utils.ViewBindings
import model.GroupItem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import entity.ClipItem
import checks.EmptyCheck

class ClipItemViewHolder(
    viewGroup: ViewGroup,
    view: View,
    viewBinding: ViewDataBinding,
    mainViewModel: MainViewModel?
) : BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener {

    private var binding: AbstractBackupBinding
    private val listener: MainViewModel? = mainViewModel

    /**
     * The item from the last `bindItem` call; the copy, pin, open, detail and delete handlers all
     * act on it.
     */
    private var clipItem: ClipItem? = null

    companion object {
        fun create(
            parent: ViewGroup,
            mainViewModel: MainViewModel?
        ): ClipItemViewHolder {
            // Inflated with attachToParent false because RecyclerView attaches row views itself.
            val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_note,
                parent,
                false
            )
            val view = viewBinding.root
            return ClipItemViewHolder(parent, view, viewBinding, mainViewModel)
        }
    }

    init {
        // The casts here and below throw unless the layout's binding is an AbstractBackupBinding
        // and the parent is a RecyclerView whose adapter is a CustomMultiItemAdapter.
        binding = viewBinding as AbstractBackupBinding

        parentView = viewGroup
        context = viewGroup.context
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        setupOutline()
        setupLongClick()
    }

    override fun bind(item: Any?) {
        this.bindItem(item as ClipItem?)
    }

    fun bindItem(item: ClipItem?) {
        val context = this.context
        val messageText: String
        val title: String
        this.clipItem = item

        // `executePendingBindings` applies these variables at once, so the views below are set
        // after the binding has run.
        this.binding.setVariable(6, this.listener)
        this.binding.setVariable(3, item)
        this.binding.setVariable(5, this)
        this.binding.executePendingBindings()

        // A non-zero `favorite` is the stored pin time written by `onPinClick`, so the info button
        // shows only for pinned items.
        if (item != null && item.favorite != 0L) {
            this.binding.infoButton.visibility = View.VISIBLE
        } else {
            this.binding.infoButton.visibility = View.GONE
        }
        // The share button's word, in the box around it, shows with it.
        (binding.infoButton.parent as View).visibility = binding.infoButton.visibility

        // The created time fills `statusText` and the updated time fills `headerText`, both with
        // the same format and locale.
        val createdAt = item?.createAt
        val formattedDate =
            CommonUtils.formatTimestamp(
                createdAt?.time,
                context?.getString(R.string.dateTimeFormat),
                LocaleManager.getLocale()
            )
        binding.statusText.text = formattedDate
        binding.headerText.text = CommonUtils.formatTimestamp(
            (item?.updateAt?.time),
            (context?.getString(R.string.dateTimeFormat)),
            LocaleManager.getLocale()
        )
        ViewBindings.setTextViewFont(binding.titleText, item?.font)

        item?.let {
            if (!TextUtils.isEmpty(it.color)) {
                // A colour that cannot be parsed becomes transparent instead of throwing. For
                // example, "#FF336699" is formatted as "FF336699", keeps "336699", and becomes
                // "#4D336699".
                val color = runCatching { Color.parseColor(it.color ?: "#00000000") }.getOrDefault(Color.TRANSPARENT)
                // Eight hex digits always, so a small alpha keeps its leading zeros.
                val hex = String.format("%08X", color)
                // drop the alpha digits and apply a 30% alpha to the remaining colour
                val rgb = hex.removeRange(0, 2)
                val tint = Color.parseColor(String.format("#4D%s", rgb))
                ViewBindings.setBackgroundTint(binding.badgeImage, tint)
            }
        }

        val groupRecord = DatabaseManager.getInstance(context)?.clipDao()?.getGroupById(item!!.groupId)
        // If the item's group is not found, the name of the group with id 1 is shown instead.
        val groupName = if(EmptyCheck.isEmpty(groupRecord)) DatabaseManager.getInstance(context)?.clipDao()?.getGroupById(1L)?.name else groupRecord?.name

        messageText = CommonUtils.getStringResourceOrName(context, groupName)
        binding.messageText.text = messageText

        // Empty content shows "-" so the title line is never blank.
        title = if (!EmptyCheck.isEmpty(item?.content)) item?.content!! else "-"
        binding.titleText.text = title

        // For example, three images show the footer with the first image and the summary "+2". One
        // image shows only the footer, and none hides both.
        if ((clipItem?.images?.size ?: 0) > 0) {
            binding.footerLayout.visibility = View.VISIBLE
            val picture = GroupItem2()
            picture.sourceType = 2
            picture.path = clipItem?.images?.get(0) ?: ""
            picture.transformType = 1
            ViewBindings.loadClipboardImage(binding.logoImage, picture)
        } else {
            binding.footerLayout.visibility = View.GONE
        }

        if ((clipItem?.images?.size ?: 0) > 1) {
            binding.summaryText.text = "+${(clipItem?.images?.size ?: 0) - 1}"
            binding.summaryText.visibility = View.VISIBLE
        } else {
            binding.summaryText.visibility = View.GONE
        }
    }

    /**
     * Only the text content is copied; images are not.
     */
    fun onCopyClick(view: View) {
        //Copy the title
        CommonUtils.copyToClipboard(this.context, clipItem?.content)
        CommonUtils.showToast(this.context, this.context?.getString(R.string.copied))
    }

    fun onCopyAndCloseClick(view: View) {
        //Copy the title
        CommonUtils.copyToClipboard(this.context, clipItem?.content)
        CommonUtils.showToast(this.context, this.context?.getString(R.string.copied))

        //복사후 앱 종료
        val activity = LocaleManager.getActivity()
        activity?.finish()
    }

    /**
     * Nothing is deleted until the user confirms with OK. Cancel or dismissing the dialog leaves
     * the item in place.
     */
    fun onDeleteClick(view: View) {
        context?.let { context ->
            val builder = MaterialDialog(context).apply {
                message(R.string.deleteConfirm)
                cancelable(true)
                positiveButton(android.R.string.ok) { dialog ->
                    deleteClipItemAsync(dialog)
                }
                negativeButton(android.R.string.cancel)
            }
            builder.show()
        }
    }

    fun onShareClick(view: View) {
        CommonUtils.showToast(this.context, this.context?.getString(R.string.shareMessage))
    }

    /**
     * Opens the editor on the current fragment. If any other fragment type is showing, nothing
     * happens.
     */
    fun onDetailClick(view: View) {
        val activity = LocaleManager.getActivity()
        if (activity is MainActivity) {
            when (val fragment = activity.currentFragment) {
                is MainFragment -> fragment.navigateToNoteInput(clipItem)
                is SearchFragment -> fragment.openNoteEditor(clipItem)
                is CalendarFragment -> fragment.navigateToEdit(clipItem)
            }
        }
    }

    override fun onClick(view: View) {
    }

    /**
     * A long press does anything only on the info button, where it goes to the adapter's selection
     * listener. Returning false reports the press as not consumed.
     */
    override fun onLongClick(view: View?): Boolean {
        if (view === binding.infoButton) {
            adapter?.selectionListener?.onItemLongClick(this)
        }
        return false
    }

    /**
     * setup long click listeners
     */
    private fun setupLongClick() {
        binding.infoButton.setOnLongClickListener(this)
    }

    /**
     * clip the footer layout to its outline
     */
    private fun setupOutline() {
        binding.footerLayout.clipToOutline = true
    }

    fun onPinClick(view: View) {
        // The button's selected state is the pin toggle. Selecting stores the current time, and
        // deselecting stores 0, which hides the info button on the next bind.
        binding.closeButton.isSelected = !binding.closeButton.isSelected

        //지금시간 업데이트
        var currentDate = 0L
        if (binding.closeButton.isSelected) {
            currentDate = System.currentTimeMillis()
        }

        // Database work runs off the main thread; view and adapter updates go back to
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(context)?.groupDao()?.updateFavorite(clipItem?.id, currentDate)
            // The pinned clip is read back so its row shows the stored pin.
            val clipItems = DatabaseManager.getInstance(context)?.groupDao()?.getNoteById(clipItem!!.id)?.let { listOf(it) }

            withContext(Dispatchers.Main) {
                // Merges the reloaded item into the adapter's current list through the view model,
                // then redraws the whole list.
                adapter?.currentList?.let { list ->
                    listener?.updateItems(list, clipItems)
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens the viewer on the current fragment, using the same fragment dispatch as
     * `onDetailClick`.
     */
    fun onOpenClick(view: View) {
        val activity = LocaleManager.getActivity()
        if (activity is MainActivity) {
            when (val fragment = activity.currentFragment) {
                is MainFragment -> fragment.navigateToNoteViewer(clipItem)
                is SearchFragment -> fragment.navigateToNote(clipItem)
                is CalendarFragment -> fragment.navigateToViewer(clipItem)
            }
        }
    }

    private fun deleteClipItemAsync(dialog: MaterialDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            // The row is deleted first, so the refresh calls below read data that no longer holds
            // the item.
            DatabaseManager.getInstance(context)?.groupDao()?.deleteNote(clipItem!!)

            withContext(Dispatchers.Main) {

                // Event code 0 is passed to the adapter for this holder before the fragment
                // refreshes.
                adapter?.onItemEvent(this@ClipItemViewHolder, 0)
                when (val activity = LocaleManager.getActivity()) {
                    is MainActivity -> {
                        // Only MainFragment and CalendarFragment get refresh calls. MainFragment
                        // updates its FAB and labels and reloads notes, while CalendarFragment
                        // schedules a refresh.
                        when (val fragment = activity.currentFragment) {
                            is MainFragment -> {
                                fragment.updateFabState()
                                fragment.loadLabelItems()
                                fragment.refreshNotes()
                            }
                            is CalendarFragment -> {
                                fragment.scheduleRefresh()
                            }
                        }
                    }
                }
            }
        }
    }
}
