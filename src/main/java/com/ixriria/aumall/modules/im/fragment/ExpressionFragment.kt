/*
 * Shows a list of expression items passed in through the fragment's arguments and sends the tapped
 * one to the hosting chat screen. newInstance stores the list in a Bundle under expression_items.
 * In onViewCreated the list is read back lazily, handed to the adapter, and looked up by the
 * clicked position.
 */
package com.ixriria.aumall.modules.im.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.im.activity.ChatActivity
import com.ixriria.aumall.modules.im.adapter.ExpressionItemAdapter
import com.ixriria.aumall.modules.im.model.ExpressionItemModel

class ExpressionFragment : BaseFragment<BasePresenter<BaseView>>() {
    
    private var mExpressionItemAdapter: ExpressionItemAdapter? = null
    /**
     * Throws if the fragment was not created through newInstance, because the cast does not accept
     * a null argument bundle.
     */
    private val mdates by lazy {
        arguments?.getSerializable("expression_items") as List<ExpressionItemModel>
    }


    companion object {
        fun newInstance(expressionItemLists: ArrayList<ExpressionItemModel>):ExpressionFragment {
            val fragment = ExpressionFragment()
            val bundle = Bundle()
            bundle.putSerializable("expression_items", expressionItemLists)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mExpressionItemAdapter = ExpressionItemAdapter(mdates)
        requireView().findViewById<RecyclerView>(R.id.recycler_expression ).adapter = mExpressionItemAdapter
        // The host activity must be a ChatActivity, or the cast throws when an item is tapped.
        mExpressionItemAdapter?.setOnItemClickListener { _, _, i ->
            val model = mdates.get(i)
            (activity as ChatActivity).clickSendImageUrl(model)
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_expression
    }

    override fun createPresenter(): BasePresenter<BaseView>?  = null

}
