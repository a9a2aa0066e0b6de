/*
 * Jackson bind target for a rewards link description: a destination URL, an HTTP-style method
 * name, a title and a free-form body map. Unknown JSON properties are ignored, so extra fields
 * from the server do not fail deserialization. The title starts with a built-in default that JSON
 * can replace but cannot null out.
 */
package com.beltera.mcs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardsURLModel {

    @JsonProperty("destURL")
    private String destURL;
    @JsonProperty("title")
    @JsonSetter(nulls = Nulls.SKIP)
    private String title = StringSlicer.substring(188, "");
    @JsonProperty("method")
    private String method;
    @JsonProperty("body")
    private Map<String, Object> body;

    public Map<String, Object> getBody() {
        return body;
    }

    public void setBody(Map<String, Object> body) {
        try {
            this.body = body;
        } catch (Exception ignored) {
        }
    }

    @JsonProperty("destURL")
    public String getDestURL() {
        return destURL;
    }

    @JsonProperty("destURL")
    public void setDestURL(String destURL) {
        try {
            this.destURL = destURL;
        } catch (Exception ignored) {
        }
    }

    @JsonProperty("method")
    public String getMethod() {
        return method;
    }

    @JsonProperty("method")
    public void setMethod(String method) {
        try {
            this.method = method;
        } catch (Exception ignored) {
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Calling this directly bypasses the JSON null-skipping, so passing null here does clear the
     * title.
     */
    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (Exception ignored) {
        }
    }
}
