/*
 * Answer of the logout call; MainActivity treats only status "success" as success.
 */
package com.cz.RedPlay.Model.response;

public class LogoutResponse {

    public String status;
    public String message;
}
