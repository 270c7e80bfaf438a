/*
 * Takes a held-back call and answers with its TPermissionType.
 */
package com.ixriria.aumall.take_photo.permission;

import com.ixriria.aumall.take_photo.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
