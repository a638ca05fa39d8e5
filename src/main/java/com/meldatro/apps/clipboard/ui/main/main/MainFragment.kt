/*
 * Runs the main screen: notes of the selected label fill one list, and all labels fill a second
 * list in a side drawer. Both lists are read from the database on IO coroutines into noteItems and
 * labelItems. A cloned backup of each is taken at load time, so that when a drag ends the dragged
 * order can be compared with the loaded one and saved only if it differs. Toolbar actions paste
 * the system clipboard into a new note as text or as a saved image, open dialogs for sorting, new
 * labels and deletion, and navigate to other destinations. Each destination's fragment result, and
 * every onResume(), reloads labels and then notes with the sort index read from preferences.
 * initView() must bind the layout before setupViews() wires the adapters and touch helpers.
 */
package com.meldatro.apps.clipboard.ui.main.main

import android.app.Activity
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.bumptech.glide.Glide
import common.utils.CommonUtils
import common.utils.ViewBindings
import constants.BundleKeys
import app.databinding.MainBaseBinding
import app.fontlist.GroupNameView
import decoration.SpacingItemDecoration
import model.GroupItem
import entity.ClipItem
import model.ClipRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.DragListener
import listener.ItemTouchCallback
import logging.AppLogger
import app.main.ItemTouchListAdapter
import app.main.MainViewModel
import app.main.MultiTypeListAdapter
import permission.PermissionListener
import permission.PermissionRequest
import com.meldatro.apps.clipboard.R
import touch.NoteTouchCallback
import checks.EmptyCheck
import java.io.InputStream
import java.util.Arrays
import java.util.Collections

/**
 * The fragment passes itself to the base class as a ScrollToTopListener, so the base class can
 * call onScrollToTop() to jump the note list back to its first row.
 */
class MainFragment : BaseFragment<MainBaseBinding, MainViewModel>(
    R.layout.fragment_main, MainViewModel::class
), BaseFragment.ScrollToTopListener {

    /**
     * Set in setupRecyclerViews() and null before that. The drag listeners start drags through it,
     * so it must be attached before any drag begins.
     */
    private var noteTouchHelper: ItemTouchHelper? = null
    /**
     * The label-list counterpart of noteTouchHelper. It is set at the end of setupRecyclerViews().
     */
    private var labelTouchHelper: ItemTouchHelper? = null
    /**
     * The index of the chosen sort entry. It is passed to getSelectedGroupNotes() on every note
     * load and re-read from the "NOTE_SORT" preference in onResume() and reloadNotesWithSort().
     * resetNoteOrder() sets it to 0 in memory only.
     */
    var sortOrder: Int = 0
    /**
     * Built on first access, which happens in setupRecyclerViews(). Both adapters share the view
     * model and a Glide request manager tied to this fragment's lifecycle.
     */
    val noteAdapter by lazy { createNoteAdapter() }
    val labelAdapter by lazy { createLabelAdapter() }
    /**
     * Replaced with a new list on every loadNoteItems(). The swipe and move callbacks reorder or
     * shrink this same list in place.
     */
    var noteItems: MutableList<ClipItem>? = mutableListOf()
    /**
     * Holds clones of the notes taken at load time, so in-place swaps in noteItems never reach it.
     * isNoteChanged() compares against it.
     */
    private var noteItemsBackup: MutableList<ClipItem>? = mutableListOf()
    /**
     * Replaced on every loadLabelItems(). The label drag callbacks and updateLabelSelection()
     * change it in place.
     */
    var labelItems: MutableList<ClipRecord>? = mutableListOf()
    /**
     * Holds clones taken at load time. Element clones also keep later field changes, such as the
     * selected flag, out of this copy.
     */
    private var labelItemsBackup: MutableList<ClipRecord>? = mutableListOf()

    /**
     * Finishes the host activity rather than popping a fragment. Passing 0, 0 to
     * overridePendingTransition turns off the exit animation.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
            activity?.overridePendingTransition(0, 0)
        }
    }

    private fun setupBackHooks() {}

    private fun registerScrollToTopListener() {
        // Registers this fragment with BaseFragment so that onScrollToTop() can be called on it.
        setScrollToTopListener(this)
    }

    private fun setupBinding() {
        // Both values go into the layout's data-binding variables by generated id. The safe calls
        // make this do nothing when the binding is null.
        binding?.setVariable(2, this)
        binding?.setVariable(6, viewModel)
    }

    private fun createNoteAdapter(): MultiTypeListAdapter {
        // Each call creates a fresh adapter. The lazy delegate makes sure only one is built per
        // fragment instance.
        return MultiTypeListAdapter(viewModel, Glide.with(this))
    }

    private fun createLabelAdapter(): ItemTouchListAdapter {
        return ItemTouchListAdapter(viewModel, Glide.with(this))
    }

    /**
     * Order matters: the arguments and the hooks run before setupViews(), which attaches adapters
     * and reads binding views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments
        setupBackHooks()
        registerScrollToTopListener()
        setupBinding()
        setupViews()
    }

    fun onDataChanged() {}

    /**
     * Asks for POST_NOTIFICATIONS through PermissionRequest. Both listener branches are empty, so
     * the screen acts the same whether the permission is granted or denied.
     */
    private fun requestNotificationPermission() {
        PermissionRequest.create(requireContext())
            .setListener(object : PermissionListener {
                override fun onPermissionGranted() {}

                override fun onPermissionDenied(deniedPermissions: List<String>) {}
            })
            .setDeniedMessage(R.string.STR_PERMISSION_MESSAGE)
            .setPermissions("android.permission.POST_NOTIFICATIONS")
            .check()
    }

    private fun setupViews() {
        // The toolbar's elevation is set to zero so it draws no shadow.
        initToolbar(binding?.customToolbarSecond)
        binding?.customToolbarSecond?.elevation = 0F

        if (!CommonUtils.getBooleanPreference(context, "remove_ads", false)) {
            removeAdViews()
        }
        setupFragmentResultListener()
        setupRecyclerViews()

        // The image button is shown only from API 26 (O) and is GONE below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.imageButton?.visibility = View.VISIBLE
        } else {
            binding?.imageButton?.visibility = View.GONE
        }
        // The calendar's word, in the box around its button, shows with it.
        (binding?.imageButton?.parent as? View)?.visibility = binding?.imageButton?.visibility ?: View.GONE

        // The notification permission is only requested from API 33 (TIRAMISU), the level where
        // POST_NOTIFICATIONS is a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    /**
     * Without a context this returns without doing anything. Otherwise it removes the children of
     * relativeLayout but keeps the container. onResume() hides the container separately.
     */
    private fun removeAdViews() {
        if (context == null) {
            return
        }

        // Removing the children twice does no harm, because removeAllViews() on an empty layout
        // leaves it empty.
        binding?.relativeLayout?.removeAllViews()
    }

    private fun setupFragmentResultListener() {
        // Each listener below is keyed by the request key a destination reports under. A bundle
        // without resultCodeKey is ignored. The reload is posted to the main looper with a 0 ms
        // delay, so it runs after the result callback returns instead of inside it. For input and
        // edit, only RESULT_OK triggers the reload.
        setFragmentResultListener("REQUEST_NOTE_INPUT") { _, bundle ->
            if (bundle.containsKey(BundleKeys.resultCodeKey)) {
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                if (resultCode == Activity.RESULT_OK) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadLabelItems()
                        loadNoteItems(sortOrder)
                    }, 0)
                }
            }
        }

        setFragmentResultListener("REQUEST_NOTE_EDIT") { _, bundle ->
            if (bundle.containsKey(BundleKeys.resultCodeKey)) {
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                if (resultCode == Activity.RESULT_OK) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadLabelItems()
                        loadNoteItems(sortOrder)
                    }, 0)
                }
            }
        }

        // For the viewer, both RESULT_OK and RESULT_CANCELED reload labels and notes. Any other
        // code is only logged.
        setFragmentResultListener("REQUEST_NOTE_VIEWER") { _, bundle ->
            if (bundle.containsKey(BundleKeys.resultCodeKey)) {
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadLabelItems()
                            loadNoteItems(sortOrder)
                        }, 0)
                    }
                    Activity.RESULT_CANCELED -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadLabelItems()
                            loadNoteItems(sortOrder)
                        }, 0)
                    }
                }
                AppLogger.log("Activity.RESULT : $resultCode")
            }
        }

        // Search results follow the same rule as the viewer: OK and CANCELED both reload, and
        // other codes are only logged.
        setFragmentResultListener("REQUEST_NOTE_SEARCH") { _, bundle ->
            if (bundle.containsKey(BundleKeys.resultCodeKey)) {
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadLabelItems()
                            loadNoteItems(sortOrder)
                        }, 0)
                    }
                    Activity.RESULT_CANCELED -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadLabelItems()
                            loadNoteItems(sortOrder)
                        }, 0)
                    }
                }
                AppLogger.log("Activity.RESULT : $resultCode")
            }
        }

        // The calendar follows the same OK/CANCELED rule but logs nothing.
        setFragmentResultListener("REQUEST_NOTE_CALENDAR") { _, bundle ->
            if (bundle.containsKey(BundleKeys.resultCodeKey)) {
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadLabelItems()
                            loadNoteItems(sortOrder)
                        }, 0)
                    }
                    Activity.RESULT_CANCELED -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadLabelItems()
                            loadNoteItems(sortOrder)
                        }, 0)
                    }
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        binding?.recyclerViewSecond?.apply {
            adapter = noteAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // setupScrollListener() clears the existing scroll listeners before adding its own, so
            // calling it again does not stack listeners.
            setupScrollListener()

            // The 10 dp spacing is converted to pixels for the display's density.
            val itemDecoration = SpacingItemDecoration(
                1,
                CommonUtils.convertDpToPx(context, 10f)
            )

            itemDecoration.setPadding(
                this,
                CommonUtils.convertDpToPx(context, 10f),
                CommonUtils.convertDpToPx(context, 125f),
                CommonUtils.convertDpToPx(context, 10f),
                CommonUtils.convertDpToPx(context, 10f)
            )

            addItemDecoration(itemDecoration)

            // The message, tint and down-arrow icon shown when the note list has no rows.
            val emptyData = GroupItem(
                getString(R.string.STR_DATA_SCROLL_MESSAGE_NOTE),
                R.color.EMPTY_ICON_TINT
            )
            emptyData.setIcon(R.drawable.IC_ARROW_DOWN_24_GRAY)
            recyclerEmptyData = emptyData
        }

        binding?.swipeRefresh?.setColorSchemeResources(R.color.SWIPE_REFRESH)
        // The spinner is stopped right away, because loadNoteItems() only starts a background load
        // and returns. Labels are not reloaded on pull-to-refresh.
        binding?.swipeRefresh?.setOnRefreshListener {
            binding?.swipeRefresh?.isRefreshing = false
            loadNoteItems(sortOrder)
        }

        noteAdapter.setCallback(object : ItemTouchCallback {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A holder that is being removed reports NO_POSITION and is skipped. The size
                // check also ignores a position at or past the end of the list, so removeAt()
                // cannot go out of bounds.
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    if (noteItems?.size!! > pos) {
                        noteItems?.removeAt(pos)
                        // The removal is only made in memory; nothing in this callback writes to
                        // the database.
                        noteAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the dragged item one step at a time with adjacent swaps, so the items in
                // between shift by one. For example, on [A,B,C,D] a move from 1 to 3 swaps (1,2)
                // and then (2,3), giving [A,C,D,B]. A move from 3 to 1 swaps (3,2) and then (2,1),
                // giving [A,D,B,C].
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val size = noteItems?.size

                if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
                    if (fromPosition < toPosition) {
                        for (index in fromPosition until toPosition) {
                            // The bounds keep both swap indices inside the list. If a position is
                            // out of range, that step is skipped instead of throwing.
                            if (size!! > index && size > index + 1) {
                                Collections.swap(noteItems, index, index + 1)
                            }
                        }
                    } else {
                        for (index in fromPosition downTo toPosition + 1) {
                            if (size!! > index && size > index - 1) {
                                Collections.swap(noteItems, index, index - 1)
                            }
                        }
                    }
                }

                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                AppLogger.log("onSelectedChanged : $actionState")
                // IDLE is reported when a drag or swipe ends. Checking isNoteChanged() first means
                // that a drag dropped back where it started writes nothing.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    AppLogger.log("onSelectedChanged : $actionState")
                    if (isNoteChanged()) {
                        // Persist the order the user dragged the notes into
                        CoroutineScope(Dispatchers.IO).launch {
                            // The list is read sort desc, so the first item gets the highest
                            // sort before the whole list is updated.
                            renumberPositionsCoroutine(this@MainFragment)
                        }
                    }
                }
            }
        })

        noteAdapter.setDragListener(object : DragListener {
            override fun onStartDrag(viewHolder: BaseViewHolder) {
                noteTouchHelper?.startDrag(viewHolder)
            }
        })

        // ItemTouchHelper starts a drag itself on a long press; nothing calls the drag listener
        // above.
        val noteTouchCallback = NoteTouchCallback(noteAdapter)
        // NoteTouchCallback wraps the adapter, and the adapter's callback set above receives the
        // swipe, move and selection events.
        noteTouchHelper = ItemTouchHelper(noteTouchCallback)
        noteTouchHelper?.attachToRecyclerView(binding?.recyclerViewSecond)

        // The same setup as the note list, for the label drawer. The scroll listeners are cleared
        // before ScrollPositionListener is added, so only one is attached.
        binding?.recyclerView?.apply {
            adapter = labelAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            clearOnScrollListeners()
            addOnScrollListener(ScrollPositionListener(this))

            val itemDecoration = SpacingItemDecoration(
                1,
                CommonUtils.convertDpToPx(context, 10f)
            )
            // The last two padding values are 0 here, unlike the note list.
            itemDecoration.setPadding(
                this, CommonUtils.convertDpToPx(context, 10f),
                CommonUtils.convertDpToPx(context, 10f), 0, 0
            )

            addItemDecoration(itemDecoration)

            val emptyData = GroupItem(
                getString(R.string.STR_DATA_SCROLL_MESSAGE_LABEL),
                R.color.EMPTY_ICON_TINT
            )
            emptyData.setIcon(R.drawable.IC_ARROW_DOWN_24_GRAY)
            recyclerEmptyData = emptyData
        }

        // These callbacks mirror the note callbacks and work on labelItems.
        labelAdapter.setCallback(object : ItemTouchCallback {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    if (labelItems?.size!! > pos) {
                        labelItems?.removeAt(pos)
                        labelAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // This is the same adjacent-swap walk as the notes' onMoved(). The size checks
                // keep each swap inside labelItems.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val size = labelItems?.size

                if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
                    if (fromPosition < toPosition) {
                        for (index in fromPosition until toPosition) {
                            if (size!! > index && size > index + 1) {
                                Collections.swap(labelItems, index, index + 1)
                            }
                        }
                    } else {
                        for (index in fromPosition downTo toPosition + 1) {
                            if (size!! > index && size > index - 1) {
                                Collections.swap(labelItems, index, index - 1)
                            }
                        }
                    }
                }

                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                AppLogger.log("onSelectedChanged : $actionState")
                // Saved only when the drag ends (ACTION_STATE_IDLE), with the same countdown of
                // sort values as the notes.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    AppLogger.log("onSelectedChanged : $actionState")
                    if (hasLabelChanges()) {
                        // Persist the order the user dragged the labels into
                        CoroutineScope(Dispatchers.IO).launch {
                            renumberLabelPositionsCoroutine(this@MainFragment)
                        }
                    }
                }
            }
        })

        labelAdapter.setDragListener(object : DragListener {
            override fun onStartDrag(viewHolder: BaseViewHolder) {
                labelTouchHelper?.startDrag(viewHolder)
            }
        })

        // The same NoteTouchCallback class serves the label list, wrapping labelAdapter this time.
        val labelTouchCallback = NoteTouchCallback(labelAdapter)
        labelTouchHelper = ItemTouchHelper(labelTouchCallback)
        labelTouchHelper?.attachToRecyclerView(binding?.recyclerView)
    }

    /**
     * The selected-label lookup runs on the calling (main) thread. If a label is selected, the
     * note editor opens. Otherwise the drawer opens together with the new-label dialog, so that
     * the user first creates a label for notes to go into.
     */
    fun onAddNoteClicked(view: View) {
        if (DatabaseManager.getInstance(context)?.clipDao()?.getSelectedGroupId() != null) {
            navigateToNoteInput()
            return
        }
        binding?.drawerLayout?.openDrawer(GravityCompat.START)
        // showLabelInputDialog() does not read the view passed to it.
        showLabelInputDialog(binding?.linearLayout)
    }

    /**
     * The context is captured once, so the dialog and the DAO lookup inside the coroutine use the
     * same non-null context even if the fragment detaches later.
     */
    fun showLabelDeleteDialog(view: View) {
        val context = context ?: return
        val materialDialog = MaterialDialog(context)
        materialDialog.message(R.string.STR_DELETE_DATA)
        materialDialog.cancelable(true)
        materialDialog.positiveButton(android.R.string.ok) {
            CoroutineScope(Dispatchers.IO).launch {
                val clipDao = DatabaseManager.getInstance(context)?.clipDao()
                // Deletes only the selected label, then reloads labels and notes on the main
                // thread.
                clipDao?.getSelectedGroup()?.let { clipDao.deleteGroup(it) }
                withContext(Dispatchers.Main) {
                    // reloadNotesWithSort() reloads the labels too, so the drawer drops the
                    // deleted label, and it re-reads "NOTE_SORT".
                    reloadNotesWithSort()
                }
            }
        }
        materialDialog.negativeButton(android.R.string.cancel)
        materialDialog.show()
    }

    /**
     * Navigates to the calendar with an empty bundle.
     */
    fun onCalendarClicked(view: View) {
        val bundle = Bundle()
        findNavController().navigate(R.id.ACTION_CALENDAR, bundle)
    }

    fun showNoteDeleteDialog(view: View) {
        val context = context ?: return
        val materialDialog = MaterialDialog(context)
        materialDialog.message(R.string.STR_DELETE_DATA)
        materialDialog.cancelable(true)
        materialDialog.positiveButton(android.R.string.ok) {
            CoroutineScope(Dispatchers.IO).launch {
                // Deletes every note of the selected label, which is the list on screen, with
                // their images.
                deleteSelectedCoroutine(materialDialog, this@MainFragment)
                // The reload starts only after deleteSelectedCoroutine() returns, because the two
                // run one after the other in the same coroutine.
                withContext(Dispatchers.Main) {
                    reloadNotesWithSort()
                }
            }
        }
        materialDialog.negativeButton(android.R.string.cancel)
        materialDialog.show()
    }

    /**
     * Labels are loaded first only when EmptyCheck reports the list empty. The drawer opens right
     * away and does not wait for that load to finish.
     */
    fun onDrawerOpenClicked(view: View) {
        if (EmptyCheck.isEmpty(labelItems)) {
            loadLabelItems()
        }
        binding?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    /**
     * A paste with no primary clip returns at once. If the clip is not text/plain, it is treated
     * as an image: the first item's URI is opened and decoded, and the bitmap is saved as a new
     * note. When no stream is opened, the text path is used instead. The outer catch swallows any
     * exception, so a failed paste saves nothing and shows nothing.
     */
    fun onPasteClicked(view: View) {
        try {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!clipboard.hasPrimaryClip()) {
                AppLogger.log("!clipboard.hasPrimaryClip()")
                return
            }

            // If there is no clip description, hasText is null, the !! throws, and the outer catch
            // ends the paste with nothing saved.
            val hasText = clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)

            if (!hasText!!) {
                AppLogger.log("사진")
                // Only the first item of a multi-item clip is read.
                val pasteItemAt = clipboard.primaryClip?.getItemAt(0)
                val pasteUri = pasteItemAt?.uri

                AppLogger.log("pasteUri : $pasteUri")

                var inputStream: InputStream? = null

                try {
                    AppLogger.log("#")
                    if (pasteUri != null) {
                        inputStream = context?.contentResolver?.openInputStream(pasteUri)
                    }

                    AppLogger.log("##")
                    if (!EmptyCheck.isEmpty(inputStream)) {
                        AppLogger.log("stream not null")
                        // BitmapFactory returns null when the stream's data is not a decodable
                        // image. The stream is closed before the bitmap is saved.
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream?.close()

                        if (!EmptyCheck.isEmpty(bitmap)) {
                            AppLogger.log("bitmap not null")
                            saveClipboardImage(bitmap)
                            return
                        }
                        // A stream that decodes to no bitmap ends the paste here, without falling
                        // back to text.
                        AppLogger.log("bitmap null")
                        return
                    }
                    AppLogger.log("stream null")

                    // This point is reached when the URI is null or no stream was opened, so the
                    // clipboard is then read as text.
                    val clipboardText = CommonUtils.getClipboardText(context)
                    AppLogger.log("pasteText : $clipboardText")
                    saveClipboardText(clipboardText)
                    return
                } catch (e: Exception) {
                    // A stream that can't be opened falls through to the text below.
                    e.printStackTrace()
                }
            }

            // This point is reached when the clip is text/plain, or when opening or reading the
            // image stream threw.
            val clipboardText = CommonUtils.getClipboardText(context)
            AppLogger.log("pasteText : $clipboardText")
            saveClipboardText(clipboardText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onRemoveAdsClicked(view: View) {
        // The host activity must be MainActivity or this cast throws. The click is handed on to
        // it.
        val mainActivity = baseActivity as MainActivity
        mainActivity.onClickRemoveAds(view)
    }

    fun onSearchClicked(view: View) {
        navigateToSearch()
    }

    fun onActivitySettingClicked(view: View) {
        val mainActivity = baseActivity as MainActivity
        mainActivity.onClickSetting(view)
    }

    fun navigateToNoteSort(sort: Int) {
        val bundle = Bundle()
        // The sort destination gets an empty note list and the current sort index.
        bundle.putParcelableArrayList(BundleKeys.noteListKey, ArrayList<ClipItem>())
        bundle.putInt(BundleKeys.sortKey, sort)
        findNavController().navigate(R.id.ACTION_NOTE_SORT, bundle)
    }

    fun navigateToNoteInput(note: ClipItem? = null, shareNote: ClipItem? = null) {
        // Posted so navigation runs after the current frame. The destination check stops a second
        // tap from navigating once the fragment has already left mainFragment, where the action
        // would not resolve.
        binding?.root?.post {
            // When note is non-null, the editor gets its id and the "REQUEST_NOTE_EDIT" key;
            // otherwise it gets "REQUEST_NOTE_INPUT". These match the keys listened for in
            // setupFragmentResultListener(). shareNote is attached on its own, whichever key is
            // used.
            if (findNavController().currentDestination?.id == R.id.mainFragment) {
                val bundle = Bundle()
                if (note != null) {
                    bundle.putLong(BundleKeys.noteIdKey, note.id)
                    bundle.putString(BundleKeys.requestKey, "REQUEST_NOTE_EDIT")
                } else {
                    bundle.putString(BundleKeys.requestKey, "REQUEST_NOTE_INPUT")
                }
                if (shareNote != null) {
                    bundle.putParcelable(BundleKeys.shareNoteKey, shareNote)
                }
                findNavController().navigate(R.id.ACTION_NOTE_INPUT, bundle)
            }
        }
    }

    fun navigateToSearch() {
        val bundle = Bundle()
        findNavController().navigate(R.id.ACTION_SEARCH, bundle)
    }

    fun navigateToNoteViewer(note: ClipItem?) {
        try {
            binding?.root?.post {
                if (findNavController().currentDestination?.id == R.id.mainFragment) {
                    val bundle = Bundle()
                    // A null note is sent as id 0L.
                    bundle.putLong(BundleKeys.noteIdKey, note?.id ?: 0L)
                    findNavController().navigate(R.id.ACTION_NOTE_VIEWER, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onSortClicked(view: View) {
        val context = context ?: return
        AppLogger.log("noteSort : $sortOrder")

        val materialDialog = MaterialDialog(context)
        materialDialog.title(R.string.STR_SORT)
        // The dialog opens with the stored sortOrder already selected.
        materialDialog.listItemsSingleChoice(
            res = R.array.NOTE_SORT_ITEMS,
            initialSelection = sortOrder
        ) { _, index, text ->
            AppLogger.log("index : %d, text : %s", index, text)
            // The chosen index is stored under "NOTE_SORT", which onResume() and
            // reloadNotesWithSort() read back; dragged orders are reset so the choice decides.
            CoroutineScope(Dispatchers.IO).launch {
                sortCoroutine(materialDialog, this@MainFragment, index)
                // The dialog is dismissed on the main thread, only after sortCoroutine() has
                // returned.
                withContext(Dispatchers.Main) {
                    materialDialog.dismiss()
                }
            }
        }
        materialDialog.positiveButton(android.R.string.ok) { }
        materialDialog.negativeButton(android.R.string.cancel)
        // The current choice is scrolled into view before the dialog is shown, so it is visible
        // even when the list is long.
        materialDialog.getRecyclerView().scrollToPosition(sortOrder)
        materialDialog.show()
    }

    fun showLabelInputDialog(view: View?) {
        val context = context ?: return

        // GroupNameView provides the dialog's input field. Its editText must exist, or the !!
        // below throws.
        val labelNameView = GroupNameView(context)

        val materialDialog = MaterialDialog(context)
        materialDialog.title(R.string.STR_NEW_LABEL)
        materialDialog.customView(view = labelNameView, scrollable = true, horizontalPadding = true)
        materialDialog.positiveButton(android.R.string.ok) {
            CoroutineScope(Dispatchers.IO).launch {
                // The entered name is handled on IO by groupInfoCoroutine(), with the view and the
                // dialog passed to it.
                groupInfoCoroutine(labelNameView, this@MainFragment, materialDialog)
            }
        }
        materialDialog.negativeButton(android.R.string.cancel) { }

        // The keyboard is requested for the edit text before the dialog is shown.
        CommonUtils.showKeyboard(context, labelNameView.binding?.editText!!)

        materialDialog.show()

        // The positive button is disabled only after show(). The dialog is then handed to
        // labelNameView, which holds the only other reference to that button.
        materialDialog.getActionButton(WhichButton.POSITIVE).isEnabled = false

        labelNameView.materialDialog = materialDialog
    }

    /**
     * On every resume, including a return from another destination, the ad container is hidden if
     * "remove_ads" is set, and both lists are reloaded with the stored sort.
     */
    override fun onResume() {
        super.onResume()

        val removeAds = CommonUtils.getBooleanPreference(context, "remove_ads", false)
        AppLogger.log("removeAds : $removeAds")

        if (removeAds) {
            binding?.relativeLayout?.visibility = View.GONE
        }

        sortOrder = CommonUtils.getIntPreference(context, "NOTE_SORT", 0)
        reloadNotesWithSort()
    }

    /**
     * Starts the label load and the note load as two separate IO coroutines. They run
     * independently, so either one may finish first.
     */
    fun reloadNotesWithSort() {
        loadLabelItems()
        sortOrder = CommonUtils.getIntPreference(context, "NOTE_SORT", 0)
        loadNoteItems(sortOrder)
    }

    /**
     * Attaches ScrollFabListener to the note list after clearing any earlier listeners.
     */
    fun setupScrollListener() {
        binding?.recyclerViewSecond?.apply {
            clearOnScrollListeners()
            addOnScrollListener(ScrollFabListener(this, this@MainFragment))
        }
    }

    // Note diff check
    fun isNoteChanged(): Boolean {
        var isChanged = false
        if (!EmptyCheck.isEqual(noteItemsBackup, noteItems)) {
            // Lists of 0 or 1 item are never reported as changed. Otherwise the id keys are
            // compared in order, so only a real reorder or a different set of items counts. For
            // example, keys [1, 2] against [2, 1] is a change.
            if (noteItems?.size!! > 1) {
                val backupKeys = noteItemsBackup?.map { it.id.toString() }?.toList() as ArrayList<String>
                val currentKeys = noteItems?.map { it.id.toString() }?.toList() as ArrayList<String>
                isChanged = !Arrays.equals(backupKeys.toTypedArray(), currentKeys.toTypedArray())
            }
        }

        AppLogger.log("check count : $isChanged")
        return isChanged
    }

    // Label diff check
    fun hasLabelChanges(): Boolean {
        // The keys join name and id. For example, "Work" with id 5 gives "Work5". A rename
        // therefore counts as a change, as well as a reorder. As with notes, lists of 0 or 1 label
        // are never reported as changed.
        var isChanged = false
        if (!EmptyCheck.isEqual(labelItemsBackup, labelItems)) {
            if (labelItems?.size!! > 1) {
                val backupKeys = labelItemsBackup?.map { it.name + it.id }?.toList() as ArrayList<String>
                val currentKeys = labelItems?.map { it.name + it.id }?.toList() as ArrayList<String>
                isChanged = !Arrays.equals(backupKeys.toTypedArray(), currentKeys.toTypedArray())
            }
        }

        AppLogger.log("check count : $isChanged")
        return isChanged
    }

    /**
     * Reads every label on IO and replaces labelItems with the result. Each element is cloned into
     * the backup. reloadCoroutine() then runs on the main thread with the new list.
     */
    fun loadLabelItems() {
        CoroutineScope(Dispatchers.IO).launch {
            val labels = DatabaseManager.getInstance(context)?.clipDao()?.getAllGroups()
            // If the database or the DAO is null, the list becomes null.
            labelItems = labels as MutableList<ClipRecord>?

            labelItemsBackup = labelItems
                ?.map { element -> element.clone() }
                ?.toMutableList()

            withContext(Dispatchers.Main) {
                reloadCoroutine(this@MainFragment)
            }
        }
    }

    /**
     * A named entry point that starts a label reload.
     */
    fun refreshLabels() {
        loadLabelItems()
    }

    /**
     * Reloads the notes with the in-memory sortOrder. It does not re-read preferences.
     */
    fun refreshNotes() {
        loadNoteItems(sortOrder)
    }

    fun resetNoteOrder() {
        // The sort is reset in memory only; "NOTE_SORT" in preferences keeps its value. Every
        // note's order is set to 0, on the caller's (IO) thread, before the list is read again.
        sortOrder = 0
        for (index in 0 until noteItems?.size!!) {
            noteItems?.get(index)?.sort = 0L
        }

        DatabaseManager.getInstance(context)?.groupDao()?.updateNotes(noteItems!!)
    }

    /**
     * Queries the selected label's notes using the given sort index. The result replaces
     * noteItems, and the backup is cloned from it. refreshCoroutine() then runs on the main
     * thread.
     */
    fun loadNoteItems(sort: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val notes = DatabaseManager.getInstance(context)?.groupDao()?.getSelectedGroupNotes(sort)
            noteItems = notes as MutableList<ClipItem>?

            noteItemsBackup = noteItems?.map { element -> element.clone() }?.toMutableList()

            withContext(Dispatchers.Main) {
                refreshCoroutine(this@MainFragment)
            }
        }
    }

    /**
     * The drawer is closed on stop, so the screen comes back with it shut.
     */
    override fun onStop() {
        super.onStop()
        if (isDrawerOpen()) closeDrawer()
    }

    /**
     * If any labels exist, the first one becomes selected. With no labels, only the empty state is
     * refreshed.
     */
    fun onLabelSelectionChanged() {
        if (labelItems?.size!! > 0) {
            updateLabelSelection(labelItems?.get(0))
            return
        }
        updateEmptyState()
    }

    /**
     * Sets selected to 1 on the label whose id matches and to 0 on every other label. For example,
     * passing B for [A=0, B=0, C=1] gives [0, 1, 0]. The update is written on the calling thread
     * before the loads start, so the reloaded labels and notes see the new selection.
     */
    fun updateLabelSelection(label: ClipRecord?) {
        for (index in 0 until labelItems?.size!!) {
            val selected = if (label?.id == labelItems?.get(index)?.id) 1 else 0
            labelItems?.get(index)?.selected = selected
        }

        DatabaseManager.getInstance(context)?.clipDao()?.updateGroups(labelItems!!)

        loadLabelItems()
        closeDrawer()
        refreshNotes()
    }

    /**
     * The delete button is enabled for two or more labels, and for a single label unless it is
     * named "text_for_clipboard". It is disabled for zero labels. A null list takes the first
     * branch and falls to the else inside it, so the button ends up enabled.
     */
    fun updateLabelDeleteButton() {
        val size = labelItems?.size
        if (size == null || size != 0) {
            binding?.appButton?.let { button ->
                var enabled = false
                if (size != null && size == 1) {
                    val labelName = labelItems?.get(0)?.name
                    // The default clipboard label alone cannot be deleted
                    if (!labelName.equals("text_for_clipboard")) {
                        enabled = true
                    }
                } else {
                    enabled = true
                }
                button.isEnabled = enabled
            }
        } else {
            binding?.appButton?.isEnabled = false
        }
    }

    /**
     * With zero labels, the content is hidden and the caption is shown. A null list is not 0, so
     * it takes the else branch.
     */
    fun updateEmptyState() {
        if (labelItems?.size == 0) {
            binding?.linearLayoutSecond?.visibility = View.GONE
            binding?.captionView?.visibility = View.VISIBLE
        } else {
            // getSelectedGroup() runs on the calling thread. Color.parseColor() accepts forms such as
            // "#RRGGBB" and throws IllegalArgumentException on anything else.
            val record = DatabaseManager.getInstance(context)?.clipDao()?.getSelectedGroup()
            binding?.subtitleText?.text = CommonUtils.getStringResourceOrName(context, record?.name)
            binding?.linearLayoutSecond?.visibility = View.VISIBLE
            binding?.captionView?.visibility = View.GONE

            // The count is wrapped in parentheses; for example, 7 becomes "(7)". With no selected
            // record, StringBuffer appends "null", giving "(null)".
            val sbCount = StringBuffer().append("(").append(record?.memoTotalCount).append(")")

            binding?.timeText?.text = sbCount.toString()

            if (!TextUtils.isEmpty(record?.color)) {
                ViewBindings.setImageTint(
                    binding?.appImageView!!,
                    Color.parseColor(record?.color)
                )
            }
        }
    }

    fun closeDrawer() {
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Returns false when the binding is gone.
     */
    fun isDrawerOpen(): Boolean {
        binding?.drawerLayout?.let {
            return it.isDrawerOpen(GravityCompat.START)
        }

        return false
    }

    /**
     * The button is disabled only when the list has exactly zero notes. A null list compares as
     * not 0, so the button is enabled.
     */
    fun updateFabState() {
        val hasNotes = noteItems?.size != 0

        binding?.extendedFab?.isEnabled = hasNotes
    }

    /**
     * Null or empty text is ignored. Otherwise, on IO, a note is built from the truncated text and
     * takes the selected label's color and id, or group id 1L when no label is selected. It is
     * then inserted and the lists are reloaded.
     */
    fun saveClipboardText(copyText: String?) {
        AppLogger.log("setPaste")

        if (!TextUtils.isEmpty(copyText)) {
            CoroutineScope(Dispatchers.IO).launch {
                context?.let {
                    val text = CommonUtils.truncateString(copyText)
                    val noteInfo = ClipItem()

                    noteInfo.content = text

                    val record = DatabaseManager.getInstance(context)?.clipDao()?.getSelectedGroup()

                    noteInfo.color = record?.color
                    noteInfo.groupId = record?.id ?: 1L

                    AppLogger.log("noteInfo : $noteInfo")

                    val id = DatabaseManager.getInstance(context)?.groupDao()?.insertNoteReturningId(noteInfo)

                    AppLogger.log("id : $id")

                    // reloadNotesWithSort() only starts its own coroutines. The scroll below is
                    // therefore not ordered after the new rows arrive.
                    reloadNotesWithSort()

                    withContext(Dispatchers.Main) {
                        scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Writes the bitmap as clipboard_<millis>.jpg under filesDir/clipboard/; for example, a
     * millisecond value of 123 gives clipboard_123.jpg. Only the file name is stored in the note's
     * images, so readers must join it back with that folder. The note takes its color and label
     * the same way as a text paste does.
     */
    fun saveClipboardImage(bitmap: Bitmap?) {
        AppLogger.log("setPasteImage")

        if (!EmptyCheck.isEmpty(bitmap)) {
            CoroutineScope(Dispatchers.IO).launch {
                context?.let {
                    val noteInfo = ClipItem()

                    val imageGroupPaths = ArrayList<String>()

                    val path = requireContext().filesDir.absolutePath + "/clipboard"
                    val sbPath = StringBuffer(path)
                    sbPath.append("/")

                    val sbName = StringBuffer("clipboard_")
                    sbName.append(System.currentTimeMillis().toString())
                    sbName.append(".jpg")

                    val fullFilePathSb = StringBuffer(sbPath.toString())
                    fullFilePathSb.append(sbName.toString())

                    AppLogger.log("#filePathSb : $sbPath")
                    AppLogger.log("#fileNameSb : $sbName")
                    // fullFilePathSb is built only for this log line.
                    AppLogger.log("#fullFilePathSb : $fullFilePathSb")

                    CommonUtils.saveJpeg(bitmap, sbPath.toString(), sbName.toString())

                    // The file name is stored without the folder path.
                    imageGroupPaths.add(sbName.toString())

                    noteInfo.images = imageGroupPaths

                    val record = DatabaseManager.getInstance(context)?.clipDao()?.getSelectedGroup()

                    noteInfo.color = record?.color
                    noteInfo.groupId = record?.id ?: 1L

                    AppLogger.log("noteInfo : $noteInfo")

                    val id = DatabaseManager.getInstance(context)?.groupDao()?.insertNoteReturningId(noteInfo)

                    AppLogger.log("id : $id")

                    reloadNotesWithSort()

                    withContext(Dispatchers.Main) {
                        scrollToPosition(0)
                    }
                }
            }
            return
        }
        // This log line is reached only when the bitmap is empty, because the non-empty branch
        // returns above.
        AppLogger.log("bitmap null")
    }

    /**
     * Called by BaseFragment through the listener registered in initView().
     */
    override fun onScrollToTop() {
        scrollToPosition(0)
    }

    /**
     * scrollToPositionWithOffset(index, 0) puts the row exactly at the top edge. If the layout
     * manager is not a LinearLayoutManager, the safe cast makes this do nothing.
     */
    fun scrollToPosition(index: Int) {
        (binding?.recyclerViewSecond?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }
}
