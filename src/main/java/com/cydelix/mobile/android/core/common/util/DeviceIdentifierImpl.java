/*
 * Derives a device ID by concatenating a 15-character string built from Build field lengths, the
 * ANDROID_ID setting and the Wi-Fi MAC address. It then MD5-hashes that text and returns the
 * digest as uppercase hex. getDeviceId computes this lazily on first call and reuses the result
 * afterwards.
 */
package com.cydelix.mobile.android.core.common.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/*package*/ class DeviceIdentifierImpl implements DeviceIdentifier {

  /**
   * Filled on first successful call. If computeDeviceId returns null, the field stays null and the
   * next call computes again.
   */
  private String cachedId;
  private Context context;

  /*package*/ DeviceIdentifierImpl(Context context) {
    this.context = context;
  }

  /**
   * Returns a pseudo unique ID, based on build properties, android_id and wlan MAC.
   *
   * Requires Manifest.permission.ACCESS_WIFI_STATE permission
   */
  @Override
  public String getDeviceId() {
    if (cachedId == null) {
      cachedId = computeDeviceId(context);
    }
    return cachedId;
  }

  private static String computeDeviceId(Context context) {
    StringBuilder m_szDevIDShort = new StringBuilder();
    m_szDevIDShort.append("35");

    // Each append adds one digit, the field's length mod 10. For example, a BOARD of length 12
    // contributes 2, so the result is always "35" plus 13 digits.
    m_szDevIDShort.append(Build.BOARD.length() % 10);
    m_szDevIDShort.append(Build.BRAND.length() % 10);
    m_szDevIDShort.append(Build.CPU_ABI.length() % 10);
    m_szDevIDShort.append(Build.DEVICE.length() % 10);
    m_szDevIDShort.append(Build.DISPLAY.length() % 10);
    m_szDevIDShort.append(Build.HOST.length() % 10);
    m_szDevIDShort.append(Build.ID.length() % 10);
    m_szDevIDShort.append(Build.MANUFACTURER.length() % 10);
    m_szDevIDShort.append(Build.MODEL.length() % 10);
    m_szDevIDShort.append(Build.PRODUCT.length() % 10);
    m_szDevIDShort.append(Build.TAGS.length() % 10);
    m_szDevIDShort.append(Build.TYPE.length() % 10);
    m_szDevIDShort.append(Build.USER.length() % 10); //13 digits

    String m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();

    // If ANDROID_ID or the MAC is null, string concatenation inserts the text "null" in its place
    // rather than failing.
    String m_szLongID = m_szDevIDShort + m_szAndroidID + m_szWLANMAC;
    // compute md5
    MessageDigest m = null;
    try {
      m = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      timber.log.Timber.d(e);
      // Returning null here leaves nothing cached, which is why getDeviceId retries on its next
      // call.
      return null;
    }
    m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
    // get md5 bytes
    byte p_md5Data[] = m.digest();
    // create a hex string
    String m_szUniqueID = "";
    for (int i = 0; i < p_md5Data.length; i++) {
      // Masking turns the signed byte into 0..255, so byte -1 becomes 255, which is "ff". MD5's 16
      // bytes therefore yield 32 hex characters.
      int b = (0xFF & p_md5Data[i]);
      // if it is a single digit, make sure it have 0 in front (proper padding)
      if (b <= 0xF) m_szUniqueID += "0";
      // add number to string
      m_szUniqueID += Integer.toHexString(b);
    }
    // hex string to uppercase
    m_szUniqueID = m_szUniqueID.toUpperCase(Locale.US);
    return m_szUniqueID;
  }
}
