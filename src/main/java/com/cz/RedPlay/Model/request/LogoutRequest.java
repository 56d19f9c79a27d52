/*
 * Body of the logout call; MainActivity fills mac_address with the device's ANDROID_ID.
 */
package com.cz.RedPlay.Model.request;

public class LogoutRequest {

    public String mac_address;

    public LogoutRequest(String mac_address) {
        this.mac_address = mac_address;
    }
}
