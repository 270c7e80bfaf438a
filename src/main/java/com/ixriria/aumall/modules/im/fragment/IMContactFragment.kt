/*
 * Shows a contact list grouped by initial letter, with a side letter bar and a search box.
 * onViewCreated starts loading with a null key, and each search reloads with the typed text. The
 * presenter answers through getImContactDataSuccess, which flattens the groups into the list the
 * adapter shares and collects the letters into letterDates. Touching a letter scrolls to its
 * section, and scrolling the list highlights the letter of the floating header.
 */
package com.ixriria.aumall.modules.im.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.divider.FloatingItemDecoration
import com.ixriria.aumall.divider.LinearTopSmoothScroller
import com.ixriria.aumall.modules.im.adapter.IMContactAdapter
import com.ixriria.aumall.modules.im.model.IMContactGroupModel
import com.ixriria.aumall.modules.im.model.IMContactItemModel
import com.ixriria.aumall.modules.im.model.IMContactModel
import com.ixriria.aumall.modules.im.presenter.IMContactPresenter
import com.ixriria.aumall.utils.DpUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixriria.aumall.view.SideLetterBar
import java.util.ArrayList

class IMContactFragment : BaseFragment<IMContactPresenter>(), IMContactPresenter.IMContactView {

    /**
     * Shared by reference with imContactAdapter, so it is refilled in place and the adapter is
     * notified afterwards.
     */
    val mDates: MutableList<IMContactItemModel> = ArrayList<IMContactItemModel>()
    val imContactAdapter = IMContactAdapter(mDates)
    /**
     * Holds one initial per group, in group order; its index is the position on the side bar.
     */
    val letterDates: MutableList<String> = ArrayList<String>()
    override fun getLayoutId(): Int {
       return R.layout.fragemnt_im_contact
    }

    override fun createPresenter(): IMContactPresenter  = IMContactPresenter(this)

    /**
     * Created on first use, in the scroll listener or in addItemDecoration, because it needs the
     * attached activity.
     */
    val itemDecoration by lazy {
        FloatingItemDecoration(activity as Context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        presenter.getImContactData(null)
        searchListener()
    }

    private fun searchListener() {
        requireView().findViewById<EditText>(R.id.edit_search_contact ).setOnEditorActionListener { v, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Hides the keyboard 100 ms later. Returning true marks the search action as
                // handled, while any other key returns false so the default handling runs.
                v.postDelayed({
                    KeyboardUtils.hideSoftInput(v)
                }, 100)
                val key = requireView().findViewById<EditText>(R.id.edit_search_contact ).text?.toString()
                presenter.getImContactData(key)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }

    private fun initRecyclerView() {

        requireView().findViewById<RecyclerView>(R.id.recycler_im_contact ).adapter = imContactAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_im_contact ).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Maps the header currently drawn over the top of the list to its letter index. A
                // letter missing from letterDates gives -1, and the bar is left unchanged.
                val currentOverContent = itemDecoration.currentOverContent
                val indexOf: Int = letterDates.indexOf(currentOverContent)
                if (imContactAdapter.getItemCount() != 0 && indexOf >= 0 && indexOf < mDates.size) {
                    requireView().findViewById<SideLetterBar>(R.id.side_letter_bar ).setChoose(indexOf)
                }
            }
        })

    }

    private fun addItemDecoration() {
        val emptyView: View = layoutInflater.inflate(R.layout.view_empty_list, null, false)
        imContactAdapter.setEmptyView(emptyView)
        // Adds the floating header only when the list has no decoration yet, so repeated searches
        // do not stack headers. The header is 38 dp tall.
        if (requireView().findViewById<RecyclerView>(R.id.recycler_im_contact ).getItemDecorationCount() == 0) {
            itemDecoration.setmTitleHeight(DpUtils.dp2px(38f))
            requireView().findViewById<RecyclerView>(R.id.recycler_im_contact ).addItemDecoration(itemDecoration)
        }
    }

    override fun getImContactDataSuccess(model: IMContactGroupModel) {
        mDates.clear()
        letterDates.clear()
        requireView().findViewById<TextView>(R.id.text_contact_count ).text = model.total.toString() + "个联系人"
        val contactsGroupList = model.contactsGroupList
        val contactsGroupListSize: Int = contactsGroupList.size
        if (contactsGroupListSize > 0) {
            // For example, group A with three contacts and group B with two give letterDates [A,
            // B] and five rows in mDates.
            for (i in 0 until contactsGroupListSize) {
                val item: IMContactModel = contactsGroupList.get(i)
                val initial: String = item.initial
                letterDates.add(initial)
                mDates.addAll(item.contactsList)
            }


        }

        requireView().findViewById<SideLetterBar>(R.id.side_letter_bar ).setOnTouchingLetterChangedListener(object :
            SideLetterBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // A result of -1 means the adapter has no section for that letter, so nothing
                // scrolls.
                val positionForSection: Int = imContactAdapter.getPositionForSection(s)
                if (positionForSection != -1) {
                    scrollItemToTop(positionForSection)
                }
            }

        })
        addItemDecoration()

        imContactAdapter.notifyDataSetChanged()
        requireView().findViewById<SideLetterBar>(R.id.side_letter_bar ).setLetterList(letterDates)
    }

    fun scrollItemToTop(position: Int) {
        // Starts a smooth scroll through the list's layout manager; if no layout manager is set,
        // nothing happens.
        val scroller: LinearSmoothScroller = LinearTopSmoothScroller(activity as Context )
        scroller.targetPosition = position
        requireView().findViewById<RecyclerView>(R.id.recycler_im_contact ).layoutManager?.startSmoothScroll(scroller)
    }

}
