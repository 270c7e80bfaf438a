/*
 * Lets goods be added to a live stream, and when a stream id is given also reordered, by showing
 * one or two fragments in a ViewPager linked to tabs. onCreate reads liveId and userId from the
 * intent. With liveId 0 only the add-goods page is shown and the tab bar is hidden; otherwise a
 * sort page comes before the add page. Back navigation, from the toolbar button or the hardware
 * key, finishes with RESULT_OK only when liveId is non-zero. Goods that are already selected
 * arrive as a serializable list under "live_selected_list".
 */
package com.ixriria.aumall.modules.Live.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import butterknife.OnClick
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.Live.contract.LivingAddGoodsContract
import com.ixriria.aumall.modules.Live.fragment.LivingAddGoodsFragment
import com.ixriria.aumall.modules.Live.fragment.LivingSortGoodsFragment
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.living_add_goods_layout.*
import java.io.Serializable

/**
 * 用于直播的相关商品
 */
class LivingAddGoodsAndSortActivity : BaseActivity<LivingAddGoodsContract.Presenter>(),
    LivingAddGoodsContract.View {

    /**
     * Read once, on first access; it is null when the extra is absent, and it is passed as it is
     * to the add-goods fragment.
     */
    val selectGoodsList: ArrayList<SysAuGoods>? by lazy {
        intent.getSerializableExtra("live_selected_list") as ArrayList<SysAuGoods>?
    }

    /**
     * 0 means no stream id was passed, and that value selects add-only mode across onCreate, back
     * and finishWithResultOk.
     */
    private var liveId = 0
    private var userId = 0

    val mBaseFraments: MutableList<BaseFragment<*>> = ArrayList()
    /**
     * Indexes follow mBaseFraments; add mode removes the first entry, so index 0 then names the
     * add page.
     */
    var titles:MutableList<String> = mutableListOf("修改排序","添加商品")


    /**
     * With no stream id the base back behaviour runs; otherwise the screen finishes with an empty
     * RESULT_OK intent.
     */
    override fun back() {
        if(liveId== 0){
            super.back()
        }else{
            finishWithResultOk()
        }
    }

    @OnClick(R.id.base_back)
    fun onClickView(view: View) {
        if (view.id == R.id.base_back) {
            back()
        }
    }

    override fun createPresenter(): LivingAddGoodsContract.Presenter {
        return LivingAddGoodsContract.Presenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.living_add_goods_layout
    }


    override fun addLivingGoodsFail(msg: String) {

    }

    override fun addLivingGoodsSuccess(model: BaseModel<String>) {
       finishAndSetResult()
    }

    /**
     * For the back key, a non-zero liveId sets RESULT_OK and finishes before the default handling
     * runs; with liveId 0, finishWithResultOk does nothing and only the default handling applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResultOk()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun finishAndSetResult() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getIntExtra("liveId",0)
        userId = intent.getIntExtra("userId",0)
        //添加商品
        if(liveId == 0){
            setBaseTitle("添加商品",false)
            findViewById<TabLayout>(R.id.tab_layout).visibility = gone
            //移除修改排序页
            titles.removeAt(0)
            // Because titles lost its first entry, titles[0] here is the add-goods title.
            val fragment = LivingAddGoodsFragment.newInstance(selectGoodsList)
            fragment.setTitle(titles[0])
            mBaseFraments.add(fragment)
        }else{
            setBaseTitle("管理商品",false)
            findViewById<TabLayout>(R.id.tab_layout).visibility = visible
            val sortFragment = LivingSortGoodsFragment.newInstance(liveId)
            sortFragment.setTitle(titles[0])
            mBaseFraments.add(sortFragment)
            val addFragment = LivingAddGoodsFragment.newInstance(selectGoodsList,liveId,userId)
            addFragment.setTitle(titles[1])
            mBaseFraments.add(addFragment)
        }
        // Pages appear in the order they were added to mBaseFraments.
        val viewPagerAdapter =
            MyPagerAdapter(supportFragmentManager, mBaseFraments)
        view_pager_add_goods.adapter = viewPagerAdapter
        tab_layout.setupWithViewPager(view_pager_add_goods)

    }

    private fun finishWithResultOk(){
        if(liveId == 0){

        }else{
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    companion object {
         /**
          * Request code that launchActivity passes to startActivityForResult.
          */
         const val REQUEST_CODE = 2441
        @JvmStatic
        fun launchActivity(context: Context, liveGoodsList: List<SysAuGoods>? = null) {
            val intent =
                Intent(context, LivingAddGoodsAndSortActivity::class.java)
            // No liveId or userId is put here, so opening the screen this way always runs add-only
            // mode; the context must be a BaseActivity, or the cast below throws.
            intent.putExtra("live_selected_list", liveGoodsList as Serializable?)
            (context as BaseActivity<*>).startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
