package com.cz.RedPlay.Model.response;

/**
 * Answer of api/custom_url: the base URL that later backend calls use.
 */
public class CustomBaseUrlResponse {

    public String message;
    /**
     * An empty base_url counts as a refusal, and message is shown instead.
     */
    public String base_url;
}
