/*
 * Compares an APK file on disk with the installed app. checkApkName compares package names and
 * checkApkSignature compares sets of signing certificates, both read through PackageManager in a
 * GlobalScope coroutine on Dispatchers.IO, and the caller suspends on await. getFileMd5 hashes a
 * file into lowercase hex, and checkMd5 compares two such strings, so the expected value must be
 * lowercase too. Each check stands alone; combining their results is up to the caller.
 */
package com.netease.lottery.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.netease.lottery.app.Lottery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.security.MessageDigest

object SafeUtil {
    suspend fun checkApkName(file: String):Boolean {
        LogUtil.e("xc", "checkApkName")
        // In GlobalScope the lookup is not a child of the caller's coroutine, so cancelling the
        // caller stops only the waiting, not the lookup.
        return GlobalScope.async(Dispatchers.IO) {
            val context: Context = Lottery.getInstance()
            var apkPackageName: String? = null
            var appPackageName: String? = null
            try {
                appPackageName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).packageName

                // getPackageArchiveInfo returns null when the file cannot be parsed as a package;
                // apkPackageName then stays null and can't equal the installed app's package name.
                if (context.getPackageManager().getPackageArchiveInfo(file, PackageManager.GET_SIGNATURES) != null) {
                    val apkPackageInfo: PackageInfo? =
                        context.getPackageManager().getPackageArchiveInfo(file, PackageManager.GET_SIGNATURES)
                    if (apkPackageInfo != null) {
                        apkPackageName = apkPackageInfo.packageName
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val nameEqual = appPackageName == apkPackageName
            nameEqual
        }.await()
    }

    /**
     * 比较2个应用的签名是否相同
     */
    suspend fun checkApkSignature(file: String): Boolean {
        return GlobalScope.async(Dispatchers.IO) {
            LogUtil.e("xc", "checkApkSignature")
            val context: Context = Lottery.getInstance()
            var apkSignatures: Array<Signature>? = null
            var appSignatures: Array<Signature>? = null
            try {
                //当前已安装应用的签名信息
                appSignatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures

                //下载完成的APK的签名信息
                if (context.getPackageManager().getPackageArchiveInfo(file, PackageManager.GET_SIGNATURES) != null) {
                    val info: PackageInfo? =
                        context.getPackageManager().getPackageArchiveInfo(file, PackageManager.GET_SIGNATURES)
                    if (info != null) {
                        apkSignatures = info.signatures
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // If either array is missing, areSignaturesSame returns false.
            val result = areSignaturesSame(appSignatures, apkSignatures)
            result

        }.await()
    }

    private fun areSignaturesSame(s1: Array<Signature>?, s2: Array<Signature>?): Boolean {
        LogUtil.e("xc", "isSignaturesSame")
        if (s1 == null) return false
        if (s2 == null) return false
        // Comparing as sets ignores order and duplicates; Signature equality compares the raw
        // signature bytes.
        val set1 = HashSet<Signature>()
        for (sig in s1) {
            set1.add(sig)
        }
        val set2 = HashSet<Signature>()
        for (sig in s2) {
            set2.add(sig)
        }
        return set1 == set2
    }

    /**
     * 比较两个MD5字符串是否一致
     */
    fun checkMd5(md5: String?, md5Jsondata: String?): Boolean {
        LogUtil.e("xc", "checkMD5")
        // An exact, case-sensitive match; Kotlin's nullable equals treats two nulls as equal and
        // one null as not equal.
        return md5.equals(md5Jsondata, ignoreCase = false)
    }

    /**
     * 获取一个文件的md5值
     * @return md5 string
     */
    fun getFileMd5(file: File): String {
        var sb: StringBuffer? = null
        var input: FileInputStream? = null
        try {
            val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            input = FileInputStream(file)
            val ch = input.channel
            // Maps the whole file read-only so the digest reads it without copying it into a heap
            // array; an empty file hashes as empty input.
            val byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(byteBuffer)
            val bi = md5.digest()
            val length = bi.size
            sb = StringBuffer(length * 2)
            for (i in 0 until length) {
                val b = bi[i]
                // Each byte gives two hex characters, high nibble first, so 0xA7 gives "a7".
                // Masking after toInt drops the sign extension of negative bytes, and the 16-byte
                // MD5 becomes 32 characters.
                val high = hexDigits[(b.toInt() and 0xf0) shr 4]
                val low = hexDigits[b.toInt() and 0xf]
                sb.append(high)
                sb.append(low)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        // If hashing failed, sb is still null and the nullable toString returns the text "null".
        return sb.toString()
    }
}
