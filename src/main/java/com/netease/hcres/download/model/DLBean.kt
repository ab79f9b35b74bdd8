/*
 * Serializable, mutable download record holding the target directory, URL, local file and integer
 * status.
 */
package com.netease.hcres.download.model

import java.io.File
import java.io.Serializable

data class DLBean(
    var dirPath: String? = null,
    var realUrl: String? = null,
    var file: File? = null,
    var status: Int = 0
) : Serializable
