/*
 * Base for actions run on web-page messages. action parses the JSON into the subclass's model type
 * and takes the activity's presenter, so subclasses call super.action before using model or
 * presenter.
 */
package com.kotlin.navigation

import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.modules.common_webview.presenter.WebViewPresenter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class Operation<T:BaseH5Model>(){

    lateinit var model: T
    lateinit var presenter: WebViewPresenter
    var type: Type

    /**
     * Reads T from the direct superclass, so every subclass must name a concrete model type.
     */
    init {
        // 通过反射获取泛型T的类型
        val pT = javaClass.genericSuperclass
        (pT as ParameterizedType).actualTypeArguments.let {
            // 选取实现类的第一个泛型
            type = it[0]
        }
    }

    open fun action(json: String, activity: CommonWebViewActivity){
        model = gson.fromJson<T>(json, type)
        presenter = activity.presenter as WebViewPresenter
    }
}
