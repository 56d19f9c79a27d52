/*
 * Carries the create-new-user reply, with Gson matching JSON keys to these field names.
 */
package com.cz.RedPlay.API;

import com.cz.RedPlay.Model.MDLogin;

public class JsonResponse {

    public String status;
    public String message;
    public MDLogin data;
    /**
     * Primitive int fields read 0 when their key is missing.
     */
    public int code;
    public int is_allowed;
    public int remaining_days;

}
