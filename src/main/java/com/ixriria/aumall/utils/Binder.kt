package com.ixriria.aumall.utils

import android.view.View

/*data model*/
class Binder(var data: Any?, var action: ((View, Any?) -> Unit)? = null)
