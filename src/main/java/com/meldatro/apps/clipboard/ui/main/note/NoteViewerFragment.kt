/*
 * Shows a single saved note in a one-item list, with actions to copy, share as text or image, save
 * as image, edit and delete it. initView loads the note by the id in the arguments, then
 * setupViews wires the editor-result listener, the list and the first refresh. Each later change
 * to note is followed by refreshList so the list is rebuilt from the current note. The fragment
 * reports back under "REQUEST_NOTE_VIEWER": RESULT_OK after a delete, RESULT_CANCELED on a back
 * press. backHandled is shared between the delete path and the back callback.
 */
package com.meldatro.apps.clipboard.ui.main.note

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.bumptech.glide.Glide
import common.utils.CommonUtils
import app.databinding.NoteViewerFragmentBindingBase
import app.clipboard.group.NoteGroupViewHolder
import constants.BundleKeys
import app.main.MainViewModel
import app.main.MultiTypeListAdapter
import app.ui.LocaleManager
import entity.ClipItem
import com.meldatro.apps.clipboard.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.clipboard.manager.ClipboardManager
import decoration.SpacingItemDecoration
import logging.AppLogger
import permission.PermissionListener
import permission.PermissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteViewerFragment : BaseFragment<NoteViewerFragmentBindingBase, MainViewModel>(
    R.layout.fragment_note_viewer,
    MainViewModel::class
) {

    /**
     * Created on first use, which is in setupRecyclerView, so viewModel must be ready by then.
     * Glide.with(fragment) ties image loads to this fragment's lifecycle.
     */
    private val adapter: MultiTypeListAdapter by lazy {
        MultiTypeListAdapter(
            viewModel,
            Glide.with(this@NoteViewerFragment)
        )
    }
    /**
     * Stays null when the arguments carry no noteIdKey or the lookup finds nothing; the edit
     * result can also reset it to null.
     */
    private var note: ClipItem? = null

    // Set to 1 once the note was deleted and the viewer already returned its result
    private var backHandled = 0

    /**
     * Enabled from the start. While backHandled is 0, a back press reports RESULT_CANCELED and
     * pops this destination. After a delete has set it to 1, the callback sends no second result.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppLogger.log("onBackPressedCallback")

            if (backHandled == 0) {
                val resultData = Bundle()
                resultData.putInt(BundleKeys.resultCodeKey, Activity.RESULT_CANCELED)
                setFragmentResult("REQUEST_NOTE_VIEWER", resultData)
                NavHostFragment.findNavController(this@NoteViewerFragment).popBackStack()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val bundle = arguments
        if (bundle != null && bundle.containsKey(BundleKeys.noteIdKey)) {
            val id = bundle.getLong(BundleKeys.noteIdKey)
            // The lookup runs directly on the thread that calls initView, before any view setup.
            note = DatabaseManager.getInstance(requireContext())?.groupDao()?.getNoteById(id)
        }

        setupViews()
    }

    private fun setupViews() {
        initToolbar(binding?.mToolbar, binding?.mTitleText)

        binding?.mToolbar?.elevation = 0f

        if (!CommonUtils.getBooleanPreference(context, "remove_ads", false)) {
            clearAdContainer()
        }

        // Receives the result of the editor opened by openEditor, which passes this same key under
        // requestKey.
        setFragmentResultListener("REQUEST_NOTE_VIEWER_EDIT") { requestKey: String, result: Bundle ->
            if (result.containsKey(BundleKeys.resultCodeKey)) {
                if (result.getInt(BundleKeys.resultCodeKey) == Activity.RESULT_OK) {
                    // Apply the edited note on the next pass of the main loop
                    Handler(Looper.getMainLooper()).postDelayed({

                        if (result.containsKey(BundleKeys.noteInfoKey)) {
                            // API 33 and up use the typed getParcelable. Older APIs use the
                            // untyped call. Either way, as? turns a value of another type into
                            // null.
                            note = if (Build.VERSION.SDK_INT >= 33) {
                                result.getParcelable(BundleKeys.noteInfoKey, ClipItem::class.java) as? ClipItem?
                            } else {
                                @Suppress("DEPRECATION")
                                result.getParcelable<Parcelable>(BundleKeys.noteInfoKey) as? ClipItem?
                            }

                            refreshList()
                        }
                    }, 0)
                }
            }
        }

        setupRecyclerView()
        refreshList()
    }

    /**
     * Posting to mContentLayout runs the capture after pending layout. Only the holder at adapter
     * position 0 is captured. If it is not a NoteGroupViewHolder or has no bound view, for example
     * when scrolled off, nothing is saved and no toast shows.
     */
    fun scheduleSaveImage() {
        binding?.mContentLayout?.post {
            val target = binding?.mRecyclerView?.findViewHolderForAdapterPosition(0)
            if (target is NoteGroupViewHolder) {
                val bitmap = CommonUtils.captureView(target.binding?.cardView!!)
                CommonUtils.saveBitmapToGallery(context, bitmap)

                CommonUtils.showToast(context, getString(R.string.imageSaved))
            }
        }
    }

    /**
     * Follows the same capture path as scheduleSaveImage, but shares the bitmap with the note's
     * text as subject. If position 0 has no NoteGroupViewHolder, nothing happens.
     */
    fun scheduleShareImage() {
        binding?.mContentLayout?.post {
            val target = binding?.mRecyclerView?.findViewHolderForAdapterPosition(0)
            if (target is NoteGroupViewHolder) {
                val bitmap = common.utils.CommonUtils.captureView(target.binding?.cardView!!)
                val subject = note?.content

                common.utils.CommonUtils.shareBitmap(context, bitmap, getString(R.string.shareTitle), subject)
            }
        }
    }

    /**
     * With a null note the editor is opened with an empty bundle, so no id and no return key are
     * passed.
     */
    fun openEditor(note: ClipItem?) {
        // Edit 화면으로 이동
        val resultData = Bundle()

        if (note != null) {
            resultData.putLong(BundleKeys.noteIdKey, note.id)
            resultData.putString(BundleKeys.requestKey, "REQUEST_NOTE_VIEWER_EDIT")
        }

        NavHostFragment.findNavController(this).navigate(R.id.noteEdit, resultData)
    }

    /**
     * Runs on a new IO scope that the fragment lifecycle does not cancel. context is read once at
     * the start, and a detached fragment skips the whole delete.
     */
    fun deleteNote() {
        CoroutineScope(Dispatchers.IO).launch {
            val context = context
            if (context != null) {
                DatabaseManager.getInstance(context)?.groupDao()?.deleteNote(note!!)
                // The note's pictures go with it.
                note?.images?.let { ClipboardManager.INSTANCE.deleteClipboardImages(context, it) }

                // Back on the main thread, backHandled is set before the result and pop, so the
                // back callback will not also report RESULT_CANCELED.
                withContext(Dispatchers.Main) {
                    backHandled = 1

                    val resultData = Bundle()
                    resultData.putInt(BundleKeys.resultCodeKey, Activity.RESULT_OK)
                    setFragmentResult("REQUEST_NOTE_VIEWER", resultData)
                    NavHostFragment.findNavController(this@NoteViewerFragment).popBackStack()
                }
            }
        }
    }

    /**
     * Dispatches on which bound view was clicked, comparing against each binding view in turn.
     * Views that match none are ignored.
     */
    fun onButtonClick(v: View) {
        val context = context
        // Opens a list dialog whose choices run shareNoteText, scheduleShareImage or
        // requestStoragePermission.
        if (v == binding?.mMenuButton) {
            // Menu
            if (context != null) {
                val dialog = MaterialDialog(context)
                dialog.listItems(R.array.items) { _, index, text ->
                    AppLogger.log("index : %d, text : %s", index, text)
                    // Indexes follow the order of R.array.items: 0 shares text, 1 shares the
                    // image, 2 saves the image.
                    when (index) {
                        0 -> { // 텍스트 공유하기 / 이미지 공유 / 이미지 저장
                            shareNoteText()
                        }
                        1 -> {
                            scheduleShareImage()
                        }
                        2 -> {
                            requestStoragePermission()
                        }
                    }
                }
                dialog.show()
            }
        } else if (v == binding?.mEditButton) {
            // Delete note
            if (context != null) {
                // Asks for confirmation; only the OK button starts deleteNote.
                val dialog = MaterialDialog(context)
                dialog.message(R.string.deleteMessage)
                dialog.positiveButton(android.R.string.ok) { deleteNote() }
                dialog.negativeButton(android.R.string.cancel)
                dialog.show()
            }
        } else if (v == binding?.mShareButton) {
            // Edit note
            openEditor(note)
        } else if (v == binding?.mBackButton) {
            // Copies the note text and confirms with a toast; the screen stays open.
            common.utils.CommonUtils.copyToClipboard(context, note?.content)
            common.utils.CommonUtils.showToast(context, getString(R.string.copied))
        } else if (v == binding?.mSecondButton) {
            // Copies the note text like the branch above, then closes the activity returned by
            // LocaleManager.getActivity(), if any.
            common.utils.CommonUtils.copyToClipboard(context, note?.content)
            common.utils.CommonUtils.showToast(context, getString(R.string.copied))

            // 해당 Activity 종료
            LocaleManager.getActivity()?.finish()
        }
    }

    /**
     * Shares note?.content as text; it does nothing when the fragment has no context.
     */
    fun shareNoteText() {
        val context = context
        if (context != null) {
            common.utils.CommonUtils.shareText(
                context, getString(R.string.shareTitle),
                note?.content
            )
        }
    }

    /**
     * On API 29 and up the image is saved without a runtime request. Below that, the listed
     * permissions are checked through PermissionRequest, and the save runs only on grant. A denial
     * does nothing further here.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scheduleSaveImage()
        } else {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            PermissionRequest.create(requireContext())
                .setListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        scheduleSaveImage()
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {

                    }
                })
                .setDeniedMessage(R.string.permissionRationale)
                .setPermissions(*permissions)
                .check()
        }
    }

    /**
     * Reads remove_ads on every resume, so a purchase made while away takes effect on return.
     */
    override fun onResume() {
        super.onResume()

        val removeAds = CommonUtils.getBooleanPreference(context, "remove_ads", false)
        AppLogger.log("removeAds : $removeAds")

        // 결제시 광고 숨김 처리
        if (removeAds) {
            // Hides mRootLayout entirely when ads are removed.
            binding?.mRootLayout?.visibility = View.GONE
        }
    }

    /**
     * Sets up adapter, vertical layout, scroll arrow, spacing and pull-to-refresh.
     */
    private fun setupRecyclerView() {
        binding?.mRecyclerView?.let { view ->
            view.adapter = adapter

            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

            // Clearing first keeps repeated setup from stacking scroll listeners.
            view.clearOnScrollListeners()
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = view.layoutManager as LinearLayoutManager
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // When the first visible position is 0, the arrow hides; at 3 it shows. On an
                    // empty list the position is RecyclerView.NO_POSITION (-1), so neither branch
                    // runs and the arrow keeps its state.
                    if (firstItemPosition == 0) {
                        binding?.mScrollArrow?.setVisibleArrow(View.GONE)
                    } else if (firstItemPosition > 0) {
                        binding?.mScrollArrow?.setVisibleArrow(View.VISIBLE)
                    }
                }
            })

            // Both sizes are converted from dp, so spacing scales with screen density; the padding
            // applies 8dp on each side of the list.
            val decoration = SpacingItemDecoration(
                1,
                CommonUtils.convertDpToPx(view.context, 16f)
            )
            decoration.setPadding(
                view,
                CommonUtils.convertDpToPx(view.context, 8f), CommonUtils.convertDpToPx(view.context, 8f),
                CommonUtils.convertDpToPx(view.context, 8f), CommonUtils.convertDpToPx(view.context, 8f)
            )
            view.addItemDecoration(decoration)
        }

        binding?.mRefreshLayout?.setColorSchemeResources(R.color.refreshColor)
        // The spinner is stopped at once, since the rebuild below runs synchronously and needs no
        // wait.
        binding?.mRefreshLayout?.setOnRefreshListener {
            binding?.mRefreshLayout?.isRefreshing = false

            refreshList()
        }
    }

    /**
     * Hands the adapter's current list and the note to the view model, then calls
     * notifyDataSetChanged. That rebinds every row, because no finer change is reported.
     */
    fun refreshList() {
        viewModel.buildPairItems(adapter.currentList, note)
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears mRootLayout's children, only while the fragment is attached to a context.
     */
    private fun clearAdContainer() {
        val context = context

        if (context != null) {
            binding?.mRootLayout?.removeAllViews()
        }
    }
}
