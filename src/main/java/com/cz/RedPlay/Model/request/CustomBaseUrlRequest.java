package com.cz.RedPlay.Model.request;

/**
 * Body of api/custom_url and api/device-reg: which app, module, device and domain asks.
 */
public class CustomBaseUrlRequest {

    /**
     * Gson sends these field names as the JSON keys, so renaming one changes the request body.
     */
    public String channel_id;
    public String module_name;
    public String device_name;
    public String domain_id;

    public CustomBaseUrlRequest(String channel_id, String module_name, String device_name, String domain_id) {
        this.channel_id = channel_id;
        this.module_name = module_name;
        this.device_name = device_name;
        this.domain_id = domain_id;
    }
}
