/*
 * Shows a bottom dialog that pages through products, one page per product, each page built from
 * that product's templateInfo key-value list. newInstance puts the BaseModel into the arguments
 * bundle under "data", and onCreateView reads it back. It then builds the pages, one indicator dot
 * per page, and the current, previous and next title labels. onStart sizes and places the window
 * once the dialog exists. On each page change the listener re-selects the matching dot and asks
 * getNextTitle and getLastTitle for the neighbour names, hiding a label when it gets an empty
 * string.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.DialogProductModel
import com.ixriria.aumall.modules.home.goods_detail.model.KeyValueModel
import com.ixriria.aumall.utils.ScreenUtils

/**
 * 商品参数，样式，规格
 */
class BottomDialogFragment:DialogFragment() {
    
    companion object{
        /**
         * Passing the model through the arguments bundle, not a constructor, lets the system
         * recreate the fragment with the same data.
         */
        fun newInstance(baseModel: BaseModel<List<DialogProductModel>>):BottomDialogFragment
        {
            val fragment = BottomDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("data",baseModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Window settings go here because the dialog's window exists only after the dialog is created.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
        dialog?.window?.decorView?.setPadding(0,0,0,0)
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Integer maths, screen height times 3 divided by 6: a 1920-pixel screen gives 5760 / 6 =
        // 960, half the screen.
        params?.height = (ScreenUtils.getScreenHeight(context)*3)/6
        dialog?.window?.attributes = params
    }
    /**
     * BottomDialogFragment'view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = layoutInflater.inflate(R.layout.dialog_product_list,null,false)
        // The cast is unchecked; it assumes the list type that newInstance stored.
        val model = arguments?.getSerializable("data") as BaseModel<List<DialogProductModel>>
        val closeDialog = view.findViewById<ImageView>(R.id.image_close_dialog)  //关闭弹窗
        val dialogViewPage = view.findViewById<ViewPager>(R.id.view_pager_dialog) //viewPager
        val fragments = mutableListOf<FragmentDialogProduct>()                         //viewPager-> fragments
        val dialogProductTitle = view.findViewById<TextView>(R.id.text_dialog_product_title) //选中的title
        val dialogLastTitle = view.findViewById<TextView>(R.id.text_dialog_last_title) //上一个title
        val dialogNextTitle = view.findViewById<TextView>(R.id.text_dialog_next_title)   //下一个title
        val indicatorView = view.findViewById<LinearLayout>(R.id.layout_indicator)    //圆点

        // Pages and dots are made in the same order as model.data, so page, dot and data indexes
        // line up; onPageSelected relies on this.
        for (productModel in model.data){
            val fragment = FragmentDialogProduct.getInstance(productModel.templateInfo as java.util.ArrayList<KeyValueModel>)
            fragments.add(fragment)
            // Inflating against indicatorView without attaching gives the dot LinearLayout params
            // before it is added by hand.
            val indicatorChild = layoutInflater.inflate(R.layout.view_indicator_child,indicatorView,false) as TextView
            indicatorView.addView(indicatorChild)
        }

        //为viewPager绑定数据
        dialogLastTitle.visibility = View.INVISIBLE
        // The dialog opens on the first product, so data must hold at least one item. Page 0 has
        // no previous title, so that label stays invisible.
        dialogProductTitle.text = model.data[0].name
        indicatorView.getChildAt(0).isSelected = true
        if (model.data.size>=2){
            dialogNextTitle.text = model.data[1].name
        }
        dialogViewPage.adapter = MyPagerAdapter(childFragmentManager,fragments)


        /*
        * viewPager切换事件
        * */
        dialogViewPage.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Every dot is cleared first, so only the dot at the selected position stays selected.
            override fun onPageSelected(position: Int) {
                //修改圆点样式
                val childCount = indicatorView.childCount
                if (childCount>0){
                    for (i in 0 until  childCount){
                        indicatorView.getChildAt(i).isSelected = false
                    }
                }
                indicatorView.getChildAt(position).isSelected = true

                //修改title
                dialogProductTitle.text = model.data[position].name
                val nextTitle = getNextTitle(model.data,position)
                // An empty string means there is no next product. A product whose name is empty
                // also hides the label.
                if (nextTitle.isEmpty()){
                    dialogNextTitle.visibility = View.INVISIBLE
                }else{
                    dialogNextTitle.visibility = View.VISIBLE
                    dialogNextTitle.text = nextTitle
                }

                val lastTitle = getLastTitle(model.data,position)
                if (lastTitle.isEmpty()){
                    dialogLastTitle.visibility = View.INVISIBLE
                }else{
                    dialogLastTitle.visibility = View.VISIBLE
                    dialogLastTitle.text = lastTitle
                }
            }
        })

        //关闭dialog
        closeDialog.setOnClickListener {
            dialog?.dismiss()
        }

        //确定选择
        view.findViewById<TextView>(R.id.text_sure).setOnClickListener {
            dialog?.dismiss()
        }

        return view
    }

    //获取下一个是什么数据
    private fun getNextTitle(dataSource:List<DialogProductModel>,currentIndex:Int):String{
        val indexNext = currentIndex + 1
        // With 3 items and index 2, indexNext is 3, which is not below the size, so "" is
        // returned.
        if (indexNext >= dataSource.size)
            return ""
        return dataSource[indexNext].name
    }
    //获取上一个是什么数据
    private fun getLastTitle(dataSource:List<DialogProductModel>,currentIndex:Int):String{
        val lastIndex = currentIndex - 1
        // At index 0, lastIndex is -1, so "" is returned and the previous label is hidden.
        return if (lastIndex<0) "" else dataSource[lastIndex].name
    }
}
