/*
 * Lets the user view and edit their store profile. On creation the presenter loads the current
 * store info, and its callback fills the inputs, the logo and the signature text and keeps the
 * shop id and names. The image row opens a single, cropped image picker (request 3); the picked
 * file is compressed and uploaded to OSS, and its object key is kept for saving. The signature row
 * opens StoreSignActivity (request 2), whose returned text replaces the signature view. Confirm
 * sends every field through the presenter, and a successful save posts a refresh event.
 */
package com.ixriria.aumall.modules.home_me.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ixriria.aumall.ImageSelector.utils.ImageSelector
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home_me.store.m.StoreInfoModel
import com.ixriria.aumall.modules.home_me.store.p.StoreDetailPresenter
import com.ixriria.aumall.modules.home_me.store.v.StoreDetailView
import com.ixriria.aumall.oss.OSSUpLoadCallBack
import com.ixriria.aumall.oss.OssService
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.view.CircleImageView
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

class StoreDetailActivity : BaseActivity<StoreDetailPresenter>(), StoreDetailView {
    /**
     * Together with shopName, holds the loaded value, shown as a hint and used as a fallback when
     * the matching input is left empty on save.
     */
    private var userName: String? = null
    private var shopName: String? = null
    /**
     * Holds the OSS object key of the last uploaded image, not encoded image data. It stays null
     * until an upload succeeds and is passed as is to updateStoreInfo.
     */
    var base64HeadImage: String? = null
    private var description: String? = null
    /**
     * Set only in getStoreInfoEditSuccess; while it is null, the confirm button sends nothing.
     */
    private var shopId: Int? = null

    /**
     * Created on first use, which is the first image upload.
     */
    private val ossService: OssService by lazy {
        CommonUtils.getOssService()
    }

    override fun createPresenter(): StoreDetailPresenter {
        return StoreDetailPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("我的店铺", false)
        // The answer arrives in getStoreInfoEditSuccess, which fills the form.
        presenter.getStoreInfoEdit()
        // Request code 3: image picker result
        findViewById<RelativeLayout>(R.id.select_image).setOnClickListener {
            ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setViewImage(true)
                .setCrop(true)
                .start(activity, 3)
        }
        findViewById<TextView>(R.id.text_sure).setOnClickListener {
            val shoName = findViewById<EditText>(R.id.input_store_name).text.toString()
            // This local shadows the field. For example, a blank input with loaded name "A" sends
            // "A", and a typed name "B" sends "B"; the same rule applies to the owner name below.
            val shopName = if (TextUtils.isEmpty(shoName)) shopName else shoName
            val storeMan = findViewById<EditText>(R.id.input_storeman_name).text.toString()
            val userName = if (TextUtils.isEmpty(storeMan)) userName else storeMan
            // Arguments go in updateStoreInfo's order: signature text, image key, phone, shop id,
            // WeChat id, shop name, owner name. If shopId is null, the lambda returns before the
            // call is made.
            presenter.updateStoreInfo(
                findViewById<TextView>(R.id.tofans).text.toString(),
                base64HeadImage,
                findViewById<EditText>(R.id.store_phone).text.toString(),
                shopId ?: return@setOnClickListener,
                findViewById<EditText>(R.id.wechat_num).text.toString(),
                shopName, userName
            )
        }
        // Request code 2: store signature edit result
        findViewById<RelativeLayout>(R.id.tofansstate).setOnClickListener {
            StoreSignActivity.launchActivity(activity,2,findViewById<TextView>(R.id.tofans).text.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no Intent are ignored for both request codes.
        data ?: return
        when (requestCode) {
            2 -> {
                val editState = data.getStringExtra("edit_state")
                findViewById<TextView>(R.id.tofans).text = editState
            }
            3 -> {
                // The picker is single-select, so only the first path is used. The request code is
                // passed on as the upload tag.
                val selectImages = data.getStringArrayListExtra("select_result")!![0]
                uploadImageToOSS(selectImages, requestCode)
            }
        }
    }

    private fun uploadImageToOSS(uploadImagePath: String?, tag: Int) {
        if (TextUtils.isEmpty(uploadImagePath)) {
            ToastUtils.showMsg("上传的图片为空")
            return
        }
        // The file name is everything after the last slash: "/x/y/a.jpg" gives "a.jpg". A path
        // with no slash gives index 0, so the whole path is used.
        val lastIndexOf = uploadImagePath!!.lastIndexOf("/") + 1
        val imageName = uploadImagePath.substring(lastIndexOf)
        if (ossService != null) {
            val objectPrefix = "idCard/"
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyyMMdd")
            // The key is the prefix, today's date as eight digits, and the file name, as in
            // "idCard/<yyyyMMdd>/a.jpg". Files with the same name uploaded on one day share a key.
            val objectKey = objectPrefix + dateFormat.format(date) + "/" + imageName
            // The compressed copy is uploaded, but the original path is the one shown after
            // success.
            val compressFilePaths = CommonUtils.compressFilePath(uploadImagePath)
            ossService.asyncPutImage(objectKey, compressFilePaths, object : OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // Only tag 3 is handled. The key is stored first, and the image is then drawn
                    // through runOnUiThread so the view is touched on the main thread.
                    when (tag) {
                        3 -> {
                            base64HeadImage = objectKey
                            runOnUiThread {
                                ImageLoader.displayResourceImage(activity, uploadImagePath, findViewById<CircleImageView>(R.id.image_head))
                            }
                        }
                    }
                }
            })
        }
    }

    override fun updateStoreInfoSuccess() {
        super.updateStoreInfoSuccess()
        ToastUtils.showCenterMsg("修改成功")
        // Posts a plain string, which reaches EventBus subscribers that take String events.
        EventBus.getDefault().post("refresh_store_info")
    }

    override fun getStoreInfoEditSuccess(model: BaseModel<StoreInfoModel>) {
        // Throws if the response carries no data.
        val data = model.data!!
        shopId = data.shopId
        description = data.description
        shopName = data.shopName
        // The names are set as hints rather than text, so untouched inputs come back empty and the
        // confirm handler falls back to the stored fields.
        if (!TextUtils.isEmpty(shopName)) {
            findViewById<EditText>(R.id.input_store_name).hint = shopName
        }
        userName = data.userName
        if (!TextUtils.isEmpty(userName)) {
            findViewById<EditText>(R.id.input_storeman_name).hint = userName
        }
        findViewById<EditText>(R.id.store_phone).setText(data.mobile)
        // Appends an OSS image-processing style parameter to the logo URL before loading it.
        ImageLoader.displayHeadImage(activity, data.logo + "?x-oss-process=style/face-middle", findViewById<View>(R.id.image_head) as ImageView)
        findViewById<EditText>(R.id.wechat_num).setText(data.wechatCode)
        findViewById<TextView>(R.id.tofans).text = data.description
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_detail
    }

    companion object {
        @JvmStatic
        fun launchActivity(activity: Activity) {
            // No extras are passed; the screen loads all of its data through the presenter.
            val intent = Intent(activity, StoreDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
