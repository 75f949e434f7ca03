/*
 * Collects device and network identifiers for the app through a lazily created singleton.
 * genDevId() picks its inputs by whether READ_PHONE_STATE is granted. Without it, the result is a
 * UUID built from Build field lengths plus the serial. With it, the result joins the IMEI, the
 * IMSI, the eMMC CID read from sysfs and the serial, where a fixed string of fifteen zeros marks
 * an IMEI or CID that could not be read and validate() detects it. The IP helpers choose an
 * address source by the active network type, and the rest return Build fields, the line number or
 * the current date formatted.
 */
package com.renvato.go.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.renvato.go.common.BaseApplication
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class DeviceUtils {
    private val KEY_APPID = "APPID"
    private val KEY_DEVID = "DEVID"
    private val MMC_HOST_DIR = "/sys/class/mmc_host"
    private val EMMC_TYPE = "MMC"
    private val SD_TYPE = "SD"

    companion object {
        /**
         * Created once on first access under a lock, so concurrent first callers share one object.
         */
        val instance : DeviceUtils by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceUtils()
        }

    }


    private fun genAppId(): String? {
        return BaseApplication.getInstance()?.packageName + "_" + genUuid()
    }


    /**
     * Strips the hyphens by joining the five UUID groups, so 123e4567-e89b-12d3-a456-426614174000
     * becomes the 32 hex chars 123e4567e89b12d3a456426614174000.
     */
    private fun genUuid(): String? {
        val uuid = UUID.randomUUID().toString()
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) +
                uuid.substring(19, 23) + uuid.substring(24)
    }


    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getImei(): String {
        val tm = BaseApplication.getInstance()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From Android 10 on, a plain app is refused the IMEI even with READ_PHONE_STATE.
        val deviceId = try { tm.deviceId } catch (e: SecurityException) { null }
        // An absent or empty IMEI, including one refused by the permission check, becomes the zero
        // string, which validate() rejects in genDevId().
        return if (deviceId == null || deviceId.isEmpty()) {
            "000000000000000"
        } else deviceId
    }


    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getImsi(): String {
        // Any exception yields an empty IMSI, so genDevId() can still join its parts.
        try {
            val tm = BaseApplication.getInstance()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.subscriberId
        } catch (ex: Exception) {
        }

        return ""
    }


    /**
     * Returns the cid file beside the first candidate whose content reads MMC in any case, or
     * null; each file is read up to 32 chars, and files that throw IOException are logged and
     * skipped.
     */
    private fun findEmmcCidFile(files: List<File>): File? {
        for (f in files) {
            try {
                val buf = CharArray(32)
                val reader = FileReader(f)
                val bufLen = reader.read(buf)
                reader.close()
                // Trimming drops the padding and line end, then the cut keeps bufLen - 1 chars:
                // for MMC followed by a newline, four chars are read, trim gives MMC and
                // substring(0, 3) keeps it.
                val type = String(buf).trim { it <= ' ' }.substring(0, bufLen - 1)
                if (type.equals(EMMC_TYPE, ignoreCase = true)) {
                    // Replaces type with cid in the path, e.g.
                    // /sys/class/mmc_host/mmc0/mmc0:0001/type becomes
                    // /sys/class/mmc_host/mmc0/mmc0:0001/cid.
                    return File(f.path.replace("type", "cid"))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }




        /**
         * Returns the eMMC CID text, or the zero string when no eMMC entry is found or reading
         * fails, which validate() then rejects.
         */
        private fun getMmci(): String {
            try {
                // The pattern matches the host dir, then optional /mmcN, optional /mmcN:NNNN and
                // optional /type, so entries at any of these depths may be passed to
                // findEmmcCidFile().
                val file = findEmmcCidFile(FileHelper.getFiles(MMC_HOST_DIR, MMC_HOST_DIR + "(/mmc[0-9])?(/mmc[0-9]:([0-9])+)?(/type)?"))
                if (file != null) {
                    val buf = CharArray(128)
                    val reader = FileReader(file)
                    val bufLen = reader.read(buf)
                    reader.close()
                    // Same trim-and-cut rule as findEmmcCidFile(), but reading up to 128 chars.
                    return String(buf).trim { it <= ' ' }.substring(0, bufLen - 1)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return "000000000000000"
        }

        @SuppressLint("HardwareIds")
        private fun getSN(): String? {
            return Build.SERIAL
        }

        /**
         * Builds a UUID whose high 64 bits come from the hash of a 15-digit string and whose low
         * bits come from the hash of the serial. The string is 35 followed by the last digit of
         * the length of each of 13 Build fields, e.g. a BOARD of msm8998 adds 7. The same build
         * and serial give the same result on every call.
         */
        private fun getUniquePseudoId(): String? {
            var buildDigits = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                    Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 +
                    Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                    Build.USER.length % 10
            try {
                // SERIAL is read by reflection; if that throws, the literal serial is hashed
                // instead, so the low half is then the same constant on every device.
                val serial = Build::class.java.getField("SERIAL").get(null).toString()
                return UUID(buildDigits.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (e1: Exception) {
                return UUID(buildDigits.hashCode().toLong(), "serial".hashCode().toLong()).toString()
            }

        }

        /**
         * Joins identifiers with underscores; the shape of the result depends on the permission
         * check and on which identifiers pass validate().
         */
        fun genDevId(): String {
            var devId: String? = ""
            val serialNo = getSN()
            if (lacksPhoneStatePermission()) {
                devId = getUniquePseudoId() + "_" + serialNo
            } else {

                val imsi = getImsi()
                val imei = getImei()
                val mmci = getMmci()
                // The CID is used when it is real, or when the IMEI is itself the zero string.
                // Only a real IMEI paired with no CID takes the else branch, which puts a UUID
                // derived from the IMEI in place of the CID; e.g. a valid IMEI with getMmci()
                // returning zeros gives imei_imsi_<32 hex>_serial.
                if (validate(mmci) || !validate(imei)) {
                    devId = imei + "_" + imsi + "_" + mmci + "_" + serialNo
                } else {
                    devId = imei + "_" + imsi + "_" + genUuid(imei) + "_" + serialNo
                }
            }
            return devId
        }

        /**
         * Name-based UUID (MD5, version 3) of the seed's UTF-8 bytes with the hyphens removed, so
         * one seed always maps to the same 32 chars, unlike the random genUuid().
         */
        private fun genUuid(seed: String): String? {
            val uuid = UUID.nameUUIDFromBytes(seed.toByteArray()).toString()
            return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) +
                    uuid.substring(19, 23) + uuid.substring(24)
        }


        //    手机唯一UUID
        fun genPhoneUuid(): String {
            // Random on every call, so a caller that needs a stable value must store it.
            return UUID.randomUUID().toString().replace("-", "")
        }


        //    获取手机品牌
        fun getDeviceBrand(): String {
            return Build.BRAND
        }

        //    获取手机IMEI
        @SuppressLint("MissingPermission")
        fun getDeviceIMEI(): String? {
            // Without the permission, the pseudo ID built from Build fields is returned in place
            // of an IMEI; a failure reading the IMEI yields null.
            if (lacksPhoneStatePermission()) {
                return getUniquePseudoId()
            } else {
                try {
                    val tm = BaseApplication.getInstance()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    return tm.deviceId
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        //    获取手机ID
        @SuppressLint("MissingPermission", "HardwareIds")
        fun getDeviceId(): String {
            // Any exception, including a refused permission, yields an empty string, which
            // getDeviceIdUuid() tests for.
            try {
                val tel = BaseApplication.getInstance()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tel.deviceId
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        //获取手机ID 无权限 uuid方法
        fun getDeviceIdUuid(): String {
            var uniqueID = getDeviceId()
            // An empty ID is replaced by a fresh random value, so this fallback differs between
            // calls.
            if (TextUtils.isEmpty(uniqueID)){
                uniqueID   = genPhoneUuid()
            }
            return uniqueID
        }

        //    获取手机制造商
        fun getDeviceManufacturer(): String {
            return Build.MANUFACTURER
        }

        //    获取手机型号
        fun getDeviceModel(): String {
            return Build.MODEL
        }

        //    获取手机系统版本
        fun getDeviceSystemVersion(): String {
            return Build.VERSION.RELEASE
        }

        /**
         * Walks every interface in enumeration order and returns the first IPv6 address that is
         * not loopback, whatever its scope, or null if there is none or the walk throws.
         */
        fun getLocalIpV6(): String? {
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val enumIpAddr = networkInterface.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            if (inetAddress is Inet6Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.e("IP Address", ex.toString())
            }

            return null
        }

        //    获取系统制造厂家
        fun getManufacturer(): String {
            return Build.MANUFACTURER
        }

        //    获取用户手机IP地址
        fun getPhoneIp(): String {
            try {
            var ipConfig = ""
            val connectivity = BaseApplication.getInstance()!!
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.activeNetworkInfo//return NetworkInfo
            if (info != null && info.isConnected) {
                // On mobile data the address comes from the interface list: the first non-loopback
                // IPv4 address on any interface, not necessarily the cellular one.
                if (info.type == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                    try {
                        val en = NetworkInterface.getNetworkInterfaces()
                        while (en.hasMoreElements()) {
                            val networkInterface = en.nextElement()
                            val enIp = networkInterface.inetAddresses
                            while (enIp.hasMoreElements()) {
                                val inetAddress = enIp.nextElement()
                                if (!inetAddress.isLoopbackAddress && (inetAddress is Inet4Address)) {
                                    ipConfig = inetAddress.hostAddress.toString()
                                    return ipConfig
                                }
                            }
                        }
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    }

                } else if (info.type == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                    val wifiManager = BaseApplication.getInstance()!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo//当前使用的wifi网络
                    val ipAddress = wifiInfo.ipAddress//得到IPV4地址
                    // intToIp() turns the int into dotted form.
                    ipConfig = intToIp(ipAddress)
                    return ipConfig
                }
            } else {
                //当前无网络连接,请在设置中打开网络
                return ipConfig
            }
            // Reached when connected over a type other than mobile or Wi-Fi, or when no IPv4
            // address was found, and returns empty. Any other exception, such as the !! failing on
            // a null application instance, also ends in an empty string.
            return ipConfig
            } catch (e: Exception) {
                return ""
            }
        }

        //转换ip2string
        private fun intToIp(ip: Int): String {
            // Reads the lowest byte first, so 0x0101A8C0 gives 192.168.1.1.
            return (ip and 0xFF).toString() + "." +
                    (ip shr 8 and 0xFF) + "." +
                    (ip shr 16 and 0xFF) + "." +
                    (ip shr 24 and 0xFF)
        }


        //    获取用户手机IPV6地址
        fun getPhoneIpv6(): String {
            try {
            var ipConfig = ""
            val connectivity = BaseApplication.getInstance()!!
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivity.activeNetworkInfo//return NetworkInfo
            if (info != null && info.isConnected) {
                if (info.type == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                    try {
                        val en = NetworkInterface.getNetworkInterfaces()
                        while (en.hasMoreElements()) {
                            val networkInterface = en.nextElement()
                            val enIp = networkInterface.inetAddresses
                            while (enIp.hasMoreElements()) {
                                val inetAddress = enIp.nextElement()
                                // Same walk as getPhoneIp(), but keeps the first non-loopback IPv6
                                // address.
                                if (!inetAddress.isLoopbackAddress && inetAddress is Inet6Address) {
                                    ipConfig = inetAddress.hostAddress.toString()
                                    return ipConfig
                                }
                            }
                        }
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    }

                } else if (info.type == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                    // Wi-Fi's connection info holds only the IPv4 address.
                    ipConfig = getLocalIpV6() ?: ""
                    return ipConfig
                }
            } else {
                //当前无网络连接,请在设置中打开网络
                return ipConfig
            }
            return ipConfig
            } catch (e: Exception) {
                return ""
            }
        }


        //    未授予读取手机状态权限时返回 true
        private fun lacksPhoneStatePermission(): Boolean {
            // The !! makes this throw if the application instance is not yet set; genDevId() and
            // getDeviceIMEI() call it before anything else.
            return ContextCompat.checkSelfPermission(BaseApplication.getInstance()!!,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        }

    /**
     * True when the ID does not contain the zero string that getImei() and getMmci() return on
     * failure; a longer ID that holds fifteen zeros anywhere also fails.
     */
    private fun validate(id: String): Boolean {
        return !id.contains("000000000000000")
    }


    @SuppressLint("MissingPermission", "HardwareIds")
    fun getPhoneNum() : String {
        val telephonyMgr = BaseApplication.getInstance()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null line number becomes an empty string.
        return  telephonyMgr.line1Number ?: ""
    }


    fun getStringDateShort(pattern : String): String {
        val currentTime = Date()
        // A new formatter on each call, using the default locale; an invalid pattern throws
        // IllegalArgumentException.
        val formatter: SimpleDateFormat = SimpleDateFormat(pattern)
        return formatter.format(currentTime)
    }


}
