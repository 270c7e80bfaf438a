/*
 * Declares no fields or methods; instances only satisfy the Serializable marker.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

public class JobSecondDTO implements Serializable {
}
