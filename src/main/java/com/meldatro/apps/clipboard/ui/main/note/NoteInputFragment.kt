/*
 * Drives the note editor in three phases. First, initView wires back handling, the picture grid
 * and the crop result, then a coroutine loads the note if none is held yet, shows it and fills the
 * label chooser. Next, the tool strip, the font list and voice input edit the held note in memory.
 * Finally, saveNote stores new pictures, writes the note on Dispatchers.IO and finishes through
 * SaveContinuation. The note, the picture adapter and the loaded picture list live on the
 * fragment, so they survive a trip to the crop screen while the view is rebuilt.
 */
package com.meldatro.apps.clipboard.ui.main.note

import adapters.CustomMultiItemAdapter
import adapters.GroupAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.TypedValue
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.NoteInputBaseBinding
import app.fontlist.FontListView
import app.main.MainViewModel
import app.ui.DialogManager
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.data.FontData
import com.meldatro.apps.clipboard.manager.ClipboardManager
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import common.utils.CommonUtils
import common.utils.ViewBindings
import constants.BundleKeys
import entity.ClipItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import model.ClipRecord
import model.GroupItem2
import java.io.File
import java.util.Date

/**
 * The note editor: a new note (arguments without noteIdKey, optionally shareNoteKey to start
 * from) or the note noteIdKey names. It saves through the note DAO and hands the note back under
 * the requestKey it was given, with RESULT_OK, as SaveContinuation does; back hands RESULT_CANCELED.
 */
class NoteInputFragment : BaseFragment<NoteInputBaseBinding, MainViewModel>(
    R.layout.fragment_note_input,
    MainViewModel::class
) {

    /** The note's pictures, kept while the view is away (e.g. on the crop screen). */
    private val imageAdapter by lazy { GroupAdapter(Glide.with(this)) }
    /**
     * Null until loadNote finishes; onClick, saveNote and the style code return early while it is
     * null.
     */
    private var note: ClipItem? = null
    /**
     * The file names the note had when it was loaded; after a save, any of them no longer in the
     * note's images are deleted.
     */
    private var originalImages: List<String> = emptyList()
    /**
     * Kept in chooser order, so the chooser's position picks the label directly.
     */
    private var labels: List<ClipRecord> = emptyList()

    // 0 while editing; 1 once saved, so back no longer reports a cancel
    private var editMode = 0
    /**
     * The grid position of the picture sent to the crop screen. It is -1 until a picture is
     * tapped, and getOrNull then finds nothing.
     */
    private var cropPosition = -1
    /**
     * The file the camera was asked to write; it is read when the result comes back, to add the
     * picture by name.
     */
    private var cameraFile: File? = null
    private var fontDialog: MaterialDialog? = null

    /**
     * Each picked uri is added as a source-type 0 picture, which storeImage later copies into the
     * clipboard folder; an empty pick adds nothing.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.forEach { addImage(0, it.toString()) }
    }

    /**
     * Only a successful capture adds the file, by name and as source type 2, the form storeImage
     * keeps as it is.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        cameraFile?.takeIf { taken }?.let { addImage(2, it.name) }
    }

    /**
     * The first recognised phrase is appended to the text; a cancelled result has no data and
     * changes nothing.
     */
    private val recognizeSpeech = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
            binding?.underLineEditText?.append(it)
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback is enabled all the time, so it always takes back presses. With editMode
            // other than 0 it neither reports nor navigates.
            if (editMode == 0) {
                val resultData = Bundle()
                resultData.putInt(BundleKeys.resultCodeKey, Activity.RESULT_CANCELED)
                // The result is set before popping, so the screen underneath finds it under the
                // same request key.
                setFragmentResult(getResultKey(), resultData)
                NavHostFragment.findNavController(this@NoteInputFragment).popBackStack()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so each rebuilt view adds one callback and the old one is
        // removed along with its view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        initToolbar(binding?.customToolbar, binding?.titleView)

        binding?.recyclerView?.let { view ->
            view.adapter = imageAdapter
            view.layoutManager = GridLayoutManager(view.context, 3).apply { spanSizeLookup = SingleSpanLookup() }
        }

        // The crop screen hands back the cropped picture of the cell that was tapped.
        setFragmentResultListener("REQUEST_PHOTO_CROP") { _, result ->
            val item = imageAdapter.items.getOrNull(cropPosition)?.data as? GroupItem2
            // The crop result carries its code under requestCodeKey. A cancelled crop or a stale
            // position leaves the picture as it was. A cropped picture becomes source type 0 with
            // the returned uri, so storeImage copies it into a new file on save.
            if (result.getInt(BundleKeys.requestCodeKey) == Activity.RESULT_OK && item != null) {
                item.sourceType = 0
                item.path = result.getString("uri")
                imageAdapter.notifyItemChanged(cropPosition)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The note is loaded only once per fragment. On the way back from the crop screen, the
            // held note, with its text kept by onImageItemClick, is shown again.
            if (note == null) {
                loadNote()
            }
            showNote()
            // Runs after showNote in the same coroutine, so the chooser can select the note's
            // label.
            CategorySpinnerRefresher(this@NoteInputFragment).refresh()
        }
    }

    /** The note to edit, or a new one in the selected label; its pictures fill the strip. */
    private suspend fun loadNote() {
        val context = requireContext().applicationContext
        val args = arguments
        // Database reads run on Dispatchers.IO, and the result is assigned back on the view's
        // coroutine.
        note = withContext(Dispatchers.IO) {
            val database = DatabaseManager.getInstance(context)
            if (args != null && args.containsKey(BundleKeys.noteIdKey)) {
                // If the DAO gives null here, showNote returns early and the editor stays empty.
                database?.groupDao()?.getNoteById(args.getLong(BundleKeys.noteIdKey))
            } else {
                @Suppress("DEPRECATION")
                val newNote = args?.getParcelable<ClipItem>(BundleKeys.shareNoteKey) ?: ClipItem()
                val label = database?.clipDao()?.getSelectedGroup()
                // With no selected label the note goes to label 1, the default label the database
                // seeds.
                newNote.groupId = label?.id ?: 1L
                newNote.color = label?.color
                newNote
            }
        }
        originalImages = note?.images.orEmpty()
        // Stored pictures are file names in the clipboard folder; they are added as source type 2,
        // so saving keeps them as they are.
        originalImages.forEach { addImage(2, it) }
    }

    private fun showNote() {
        val note = note ?: return
        binding?.underLineEditText?.setText(note.content)
        applyStyle()

        // The font list marks the note's font; a font chosen there becomes the note's.
        viewModel.setFont(FontData(note.font ?: "system_regular"))
        // The live data already holds the font just set, so the observer fires at once and writes
        // it back, with a null font becoming system_regular. It is registered on every showNote,
        // and viewLifecycleOwner removes the old observer when its view goes.
        viewModel.getFontLiveData().observe(viewLifecycleOwner) { font ->
            note.font = font?.name
            applyStyle()
            fontDialog?.dismiss()
        }
    }

    private fun applyStyle() {
        val note = note ?: return
        val edit = binding?.underLineEditText ?: return
        // 0 is an unset colour or size, as on notes saved from the clipboard.
        edit.setTextColor(note.fontColor.takeIf { it != 0 } ?: ContextCompat.getColor(edit.context, R.color.text_color))
        edit.setBackgroundColor(note.bgColor.takeIf { it != 0 } ?: ContextCompat.getColor(edit.context, R.color.background_color))
        edit.setUnderLineColor(note.underLineColor.takeIf { it != 0 } ?: ContextCompat.getColor(edit.context, R.color.underline_color))
        // A size of 0 or less counts as unset and shows 16sp.
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, note.fontSize.takeIf { it > 0f } ?: DEFAULT_TEXT_SIZE)
        ViewBindings.setTextViewFont(edit, note.font)
    }

    private fun addImage(sourceType: Int, path: String) {
        val item = GroupItem2()
        item.sourceType = sourceType
        item.path = path
        imageAdapter.items.add(CustomMultiItemAdapter.Items.factory.create(item, GroupAdapter.TYPE_EDIT_IMAGE))
        // Items are appended, so the new row's position is the count minus one.
        imageAdapter.notifyItemInserted(imageAdapter.itemCount - 1)
    }

    /** The label chooser: every label, the note's one shown; choosing one moves the note there. */
    suspend fun refreshCategorySpinner() {
        val context = context ?: return
        labels = withContext(Dispatchers.IO) {
            DatabaseManager.getInstance(context)?.clipDao()?.getAllGroups()
        }.orEmpty()
        // Display names come from CommonUtils.getStringResourceOrName, and stay index-aligned with
        // labels.
        val names = labels.map { CommonUtils.getStringResourceOrName(context, it.name) }
        val chooser = binding?.autoCompleteText ?: return
        chooser.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, names))
        val current = labels.indexOfFirst { it.id == note?.groupId }
        if (current >= 0) {
            // Passing false sets the text without filtering the drop-down. With no match, e.g. a
            // label deleted since, the chooser keeps its text.
            chooser.setText(names[current], false)
        }
        chooser.setOnItemClickListener { _, _, position, _ ->
            note?.groupId = labels[position].id
            note?.color = labels[position].color
        }
    }

    /**
     * The tool strip, in layout order (tags binding_4 to binding_11): gallery, camera, font, text
     * colour, background colour, underline colour, larger text, smaller text.
     */
    fun onClick(view: View) {
        val note = note ?: return
        val binding = binding ?: return
        when (view) {
            binding.appImageViewSecond -> pickImages.launch("image/*")
            binding.appImageViewSixth -> takePhoto()
            binding.appImageViewSeventh -> showFontList()
            // A random colour replaces the note's own; applyStyle below shows every change.
            binding.appImageView -> note.fontColor = CommonUtils.randomColor()
            binding.appImageViewEighth -> note.bgColor = CommonUtils.randomColor()
            binding.appImageViewFifth -> note.underLineColor = CommonUtils.randomColor()
            // Each step is 2sp within 10 to 40: at 40, larger stays 40, and an unset size starts
            // from 16, so smaller gives 14.
            binding.appImageViewThird -> note.fontSize = (textSize() + 2f).coerceAtMost(MAX_TEXT_SIZE)
            binding.appImageViewFourth -> note.fontSize = (textSize() - 2f).coerceAtLeast(MIN_TEXT_SIZE)
        }
        // Runs after every tap, including picker and font taps that change no style.
        applyStyle()
    }

    private fun textSize(): Float = note?.fontSize?.takeIf { it > 0f } ?: DEFAULT_TEXT_SIZE

    private fun takePhoto() {
        val context = context ?: return
        val config = ClipboardProviderConfig()
        // The file is named by the current time, inside the provider's folder under filesDir;
        // mkdirs creates that folder first.
        val file = File(context.filesDir, config.path + "/clipboard_" + System.currentTimeMillis() + ".jpg")
        file.parentFile?.mkdirs()
        cameraFile = file
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; only ActivityNotFoundException is caught here.
            takePicture.launch(FileProvider.getUriForFile(context, config.authority, file))
        } catch (e: ActivityNotFoundException) {
            AppLogger.logError(e)
        }
    }

    private fun showFontList() {
        val context = context ?: return
        // Each tap builds a new dialog, and the font observer in showNote dismisses the latest
        // one.
        val dialog = MaterialDialog(context).customView(view = FontListView(context, viewModel))
        fontDialog = dialog
        dialog.show()
    }

    fun startVoiceInput(view: View?) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // The free-form model, meant for dictation rather than short commands.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        try {
            recognizeSpeech.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // On a device with no recognizer the error is logged and the text stays unchanged.
            AppLogger.logError(e)
        }
    }

    /** A tapped picture goes to the crop screen; the crop comes back in its place. */
    fun onImageItemClick(position: Int) {
        val context = context ?: return
        val item = imageAdapter.items.getOrNull(position)?.data as? GroupItem2 ?: return
        // Remembered so the crop result can find the cell after the view is rebuilt.
        cropPosition = position
        // The text is kept on the note, as the view is rebuilt on the way back.
        note?.content = binding?.underLineEditText?.text?.toString()
        // Stored pictures (source type 2) are file names, so they become a file uri under
        // filesDir/clipboard; other paths are already uris.
        val path = if (item.sourceType == 2) Uri.fromFile(File(context.filesDir, "clipboard/" + item.path)).toString() else item.path
        val bundle = Bundle()
        bundle.putString("photoPath", path)
        bundle.putInt("cropMode", BundleKeys.CropMode.CUSTOM.value)
        bundle.putInt("isCropRatio", 1)
        // The position travels as requestCode, but the result listener uses cropPosition instead.
        bundle.putInt("requestCode", position)
        NavHostFragment.findNavController(this).navigate(R.id.photoCropFragment, bundle)
    }

    /** New pictures are stored as files of the clipboard folder; insert a new note, update an old one. */
    fun saveNote(view: View?) {
        val note = note ?: return
        val context = requireContext().applicationContext
        note.content = binding?.underLineEditText?.text?.toString()
        note.updateAt = Date()
        // Pictures are read on the main thread before the coroutine starts, so later grid changes
        // do not affect this save.
        val pictures = imageAdapter.items.mapNotNull { it.data as? GroupItem2 }
        DialogManager.show(requireContext(), "save", 1, "")
        viewLifecycleOwner.lifecycleScope.launch {
            // Pictures are stored first, so note.images holds the stored names before the note is
            // written. Then the old files no longer listed are deleted, e.g. loaded [a, b] and
            // saved as [b] deletes a.
            withContext(Dispatchers.IO) {
                note.images = ArrayList(pictures.mapNotNull { storeImage(context, it) })
                val dao = DatabaseManager.getInstance(context)?.groupDao()
                // An id of 0 marks a note not yet stored. The id returned by the insert is kept,
                // so a second save updates the same row.
                if (note.id == 0L) {
                    note.id = dao?.insertNoteReturningId(note) ?: 0L
                } else {
                    dao?.updateNote(note)
                }
                // The files of pictures taken off the note go with them.
                ClipboardManager.INSTANCE.deleteClipboardImages(context, ArrayList(originalImages - note.images.orEmpty().toSet()))
            }
            // Back on the view's coroutine after the IO work, so finishing can touch the UI.
            SaveContinuation(this@NoteInputFragment).finishSave()
        }
    }

    private fun storeImage(context: Context, item: GroupItem2): String? {
        // Only source type 0, a picked or cropped uri, is copied; every other picture passes
        // through unchanged.
        if (item.sourceType != 0) {
            return item.path
        }
        // An unreadable uri returns null, and mapNotNull in saveNote then drops that picture.
        val bitmap = CommonUtils.loadBitmap(context, Uri.parse(item.path)) ?: return null
        val folder = context.filesDir.absolutePath + "/clipboard/"
        var time = System.currentTimeMillis()
        // Bumps the millisecond stamp until the name is free, so two pictures saved in the same
        // millisecond get different files, e.g. clipboard_1000.jpg then clipboard_1001.jpg.
        while (File(folder + "clipboard_" + time + ".jpg").exists()) {
            time++
        }
        CommonUtils.saveJpeg(bitmap, folder, "clipboard_$time.jpg")
        return "clipboard_$time.jpg"
    }

    /**
     * Any value other than 0 makes back skip both the cancel result and the pop.
     */
    fun setMode(mode: Int) {
        editMode = mode
    }

    fun getNoteInfo(): ClipItem? = note

    /**
     * Falls back to REQUEST_NOTE_INPUT when the caller gave no requestKey; the caller's listener
     * must use the same key.
     */
    fun getResultKey(): String = arguments?.getString(BundleKeys.requestKey) ?: "REQUEST_NOTE_INPUT"

    companion object {
        /**
         * Sizes in sp, used with COMPLEX_UNIT_SP in applyStyle and as the bounds of the size
         * buttons.
         */
        private const val DEFAULT_TEXT_SIZE = 16f
        private const val MIN_TEXT_SIZE = 10f
        private const val MAX_TEXT_SIZE = 40f
    }
}
