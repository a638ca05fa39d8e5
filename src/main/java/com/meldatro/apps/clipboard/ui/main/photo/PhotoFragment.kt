/*
 * Pages horizontally through the pictures passed in the arguments, one full-size picture per page,
 * starting at the passed position. initView fills the adapter from the argument list and sets up
 * the pager. The save and share actions in onClick then ask shownPicture for the page in view.
 * shownPicture takes that page's item from the adapter and decodes a fresh bitmap from the item's
 * path.
 */
package com.meldatro.apps.clipboard.ui.main.photo

import adapters.CustomMultiItemAdapter
import adapters.GroupAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.PhotoFragmentBindingBase
import app.main.MainViewModel
import base.BaseFragment
import com.bumptech.glide.Glide
import com.meldatro.apps.clipboard.R
import common.utils.CommonUtils
import constants.BundleKeys
import model.GroupItem2
import java.io.File

/**
 * A note's pictures one at a time, full size, from the one at positionKey (imageListKey holds
 * them). Select saves the shown picture to the gallery, add shares it, back leaves.
 */
class PhotoFragment : BaseFragment<PhotoFragmentBindingBase, MainViewModel>(
    R.layout.fragment_photo,
    MainViewModel::class
) {

    /**
     * Created on first use in initView and kept for the fragment's life, so it outlives a
     * recreated view; Glide ties its loads to this fragment.
     */
    private val adapter by lazy { GroupAdapter(Glide.with(this)) }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar(binding?.mToolbar, binding?.mTitleText)

        @Suppress("DEPRECATION")
        val images = arguments?.getParcelableArrayList<GroupItem2>(BundleKeys.imageListKey).orEmpty()
        // Cleared first because the adapter survives view recreation; without this, each new view
        // would append the pictures again.
        adapter.items.clear()
        images.forEach { adapter.items.add(CustomMultiItemAdapter.Items.factory.create(it, GroupAdapter.TYPE_FULL_IMAGE)) }

        binding?.mRecyclerView?.let { view ->
            view.adapter = adapter
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            // PagerSnapHelper throws if the RecyclerView already has a fling listener, so the
            // helper is attached only when none is set.
            if (view.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(view)
            }
            // Missing arguments or a missing key give 0, the first picture.
            view.scrollToPosition(arguments?.getInt(BundleKeys.positionKey) ?: 0)
        }
    }

    fun onClick(v: View) {
        // With no binding, no branch matches and the click does nothing.
        when (v) {
            binding?.mBackButton -> NavHostFragment.findNavController(this).popBackStack()
            binding?.mSelectButton -> CommonUtils.saveBitmapToGallery(context, shownPicture())
            binding?.mAddButton -> CommonUtils.shareBitmap(context, shownPicture(), getString(R.string.shareTitle), null)
        }
    }

    /** The picture on screen, read from the clipboard folder or its Uri. */
    private fun shownPicture(): Bitmap? {
        // After a snap, one page fills the screen, so the first visible position is the shown
        // picture. With nothing visible it is -1, and getOrNull then gives null.
        val layoutManager = binding?.mRecyclerView?.layoutManager as? LinearLayoutManager ?: return null
        val item = adapter.items.getOrNull(layoutManager.findFirstVisibleItemPosition())?.data as? GroupItem2 ?: return null
        // Only 2 reads a file under filesDir; any other value, null included, is parsed as a Uri
        // string.
        return if (item.sourceType == 2) {
            BitmapFactory.decodeFile(File(requireContext().filesDir, "clipboard/" + item.path).path)
        } else {
            CommonUtils.loadBitmap(context, Uri.parse(item.path))
        }
    }
}
