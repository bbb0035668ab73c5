package com.cydelix.mobile.android.commons.media.config

import java.io.File

/**
 * Where media comes from (scheme, hosts, api version and paths of the media hosts) and where it is
 * kept on the device.
 */
interface Config {
    val scheme: String

    val imagesHost: String
    val soundsHost: String
    /**
     * One port serves both the images host and the sounds host.
     */
    val port: Int

    val apiVersion: String

    val imagesPath: String
    val soundsPath: String

    val imagesDirectory: File
    val soundsDirectory: File
}
