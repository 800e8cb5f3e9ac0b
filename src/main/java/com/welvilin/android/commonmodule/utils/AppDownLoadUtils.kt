/*
 * Declares a singleton object that has no members.
 */
package com.welvilin.android.commonmodule.utils

object AppDownLoadUtils {


}
