package com.beltera.mcs.dcs.api.volley;

import com.android.volley.NetworkResponse;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotMultipartRequest;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * A multipart request for retrieving a {@link NetworkResponse} at a given URL
 * that sends text parameters and data parts in the request body.
 */
public class DcsMultipartRequest extends OndotMultipartRequest {

    private Response.Listener<NetworkResponse> responseListener;
    private Response.ErrorListener errorListener;
    private Map<String, String> headers;
    private List<Map<String, DataPart>> byteDataPayload;
    private Map<String, String> params;
    private static final String boundary;
    private static final String contentType;

    // String constants are stored encoded and decoded at runtime
    static {
        int seed = StringDecoder.seed();
        boundary = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 35) : "", -6)
                + System.currentTimeMillis();
        seed = StringDecoder.seed();
        contentType = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(65, ""), 49) + boundary;
    }

    public static class DataPart {
        private String fileName;
        private byte[] data;
        private String name;

        public DataPart() {
        }

        public DataPart(String name, byte[] data, String fileName) {
            this.name = name;
            this.data = data;
            this.fileName = fileName;
        }


        public byte[] getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * Creates a new dcs multipart request with the given method.
     *
     * @param method  the request {@link Method} to use
     * @param url     URL to send the request to
     * @param responseListener Listener to receive the network response
     * @param errorListener    Error listener, or null to ignore errors
     */
    public DcsMultipartRequest(int method, String url,
                               List<Map<String, DataPart>> dataPayload,
                               Map<String, String> headers,
                               Map<String, String> params,
                               Response.Listener<NetworkResponse> responseListener,
                               Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.responseListener = responseListener;
        this.errorListener = errorListener;
        this.headers = headers;
        this.byteDataPayload = dataPayload;
        this.params = params;
    }

    @Override
    public void deliverResponse(Object o) {
        try {
            deliverResponse((NetworkResponse) o);
        } catch (DcsMultipartRequestNullPointerException ignored) {}
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        try {
            responseListener.onResponse(response);
        } catch (DcsMultipartRequestNullPointerException ignored) {}
    }

    @Override
    public void deliverError(VolleyError error) {
        try {
            errorListener.onErrorResponse(error);
        } catch (DcsMultipartRequestNullPointerException ignored) {}
    }

    /**
     * Writes the file parts to the client with the request
     * @param dataOutputStream a data output stream
     * @param data a Map<String, DataPart> containing data to stream
     */
    private void writeFileParts(DataOutputStream dataOutputStream,
                                Map<String, DataPart> data) throws IOException {
        try {
            for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                writeFilePart(dataOutputStream,
                        entry.getValue(), entry.getKey());
            }
        } catch(DcsMultipartRequestNullPointerException ignored) {}
    }

    /**
     * Writes text parts to the client with the request
     * @param dataOutputStream a data output stream
     * @param key a parameter key
     * @param value a parameter value
     * @throws IOException
     */
    private void writeTextPart(DataOutputStream dataOutputStream,
                               String key, String value) throws IOException {
        int seed = StringSlicer.seed();
        String start = StringSlicer.decode(4, seed * 5 % seed != 0 ? StringDecoder.decode("", 8) : "") + boundary;
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(start + StringSlicer.decode(-81, seed * 5 % seed != 0 ? StringDecoder.decode("", 14) : ""));
        seed = StringSlicer.seed();
        String disposition = StringSlicer.decode(6, seed * 3 % seed == 0 ? "" : StringSlicer.decode(64, "")) + key + "";
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(disposition + StringSlicer.decode(6, seed * 3 % seed == 0 ? "" : StringSlicer.decode(68, "")));
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(StringSlicer.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 21)));
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(StringSlicer.decode(80, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 108)));
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(value + StringSlicer.decode(146, seed * 3 % seed != 0 ? StringDecoder.decode("", 48) : ""));
    }

    /**
     * Writes a file to the client for the request
     * @param dataOutputStream a data output stream
     * @param dataFile a DataPart with data information
     * @param key a parameter key
     * @throws IOException
     */
    private void writeFilePart(
            DataOutputStream dataOutputStream,
            DataPart dataFile,
            String key) throws IOException {

        int seed = StringSlicer.seed();
        String start = StringSlicer.decode(3465, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 8)) + boundary;
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(start + StringSlicer.decode(26, seed * 5 % seed != 0 ? StringSlicer.decode(118, "") : ""));
        seed = StringSlicer.seed();
        String disposition = StringSlicer.decode(265, seed * 3 % seed != 0 ? StringSlicer.decode(52, "") : "") + key;
        seed = StringSlicer.seed();
        disposition += StringSlicer.decode(171, seed * 5 % seed != 0 ? StringSlicer.decode(111, "") : "") + dataFile.getName() + "";
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(disposition + StringSlicer.decode(1, seed * 4 % seed != 0 ? StringSlicer.decode(9, "") : ""));


        if (dataFile.getFileName() != null && !dataFile.getFileName().trim().isEmpty()) {
            seed = StringSlicer.seed();
            String fileName = StringSlicer.decode(37, seed * 4 % seed != 0 ? StringSlicer.decode(77, "") : "") + dataFile.getFileName();
            seed = StringSlicer.seed();
            dataOutputStream.writeBytes(fileName + StringSlicer.decode(154, seed * 2 % seed != 0 ? StringSlicer.decode(48, "") : ""));
        }
        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(StringSlicer.decode(183, seed * 3 % seed != 0 ? StringSlicer.decode(79, "") : ""));

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getData());

        int bytesAvailable = fileInputStream.available();

        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }

        seed = StringSlicer.seed();
        dataOutputStream.writeBytes(StringSlicer.decode(2193, seed * 2 % seed == 0 ? "" : StringSlicer.decode(28, "")));
    }

    /**
     * Writes url param and value pairs to the client with the request
     * @param dataOutputStream a data output stream
     * @param params a Map containing url parameter name and value pairs
     * @param encoding the parameter encoding, reported when writing fails
     */
    private void writeParams(
            DataOutputStream dataOutputStream,
            Map<String, String> params,
            String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeTextPart(dataOutputStream,
                        entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException e) {
            MCSLogger logger = new MCSLogger();
            int seed = StringDecoder.seed();
            String tag = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(88, ""), 135);
            seed = StringDecoder.seed();
            String message = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(90, ""), 81) + encoding;
            seed = StringDecoder.seed();
            logger.error(tag, message
                    + StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 111) : "", 93)
                    + e.getMessage());
        }
    }

    /**
     * Retrieve the headers for the the request.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    /**
     * Returns a list of extra HTTP parameters to be sent with a POST request.
     */
    @Override
    public Map<String, String> getParams()  throws AuthFailureError {
        return params != null ? params : super.getParams();
    }

    /**
     * Returns the Multipart's content type.
     */
    @Override
    public String getBodyContentType() {
        return contentType;
    }


    /**
     * Wraps the {@link NetworkResponse} in a successful {@link Response}
     * together with the cache entry parsed from its headers.
     */
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(
                    response,
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // Populate text payload
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                writeParams(dos, params, getParamsEncoding());
            }
            // Populate data byte payload
            List<Map<String, DataPart>> payload = getByteDataPayload();
            if (payload != null) {
                for (Map<String, DataPart> entry : payload) {
                    if (entry != null && entry.size() > 0) {
                        writeFileParts(dos, entry);
                    }
                }
            }

            int seed = StringSlicer.seed();
            String end = StringSlicer.decode(247, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 64)) + boundary;
            seed = StringSlicer.seed();
            end += StringSlicer.decode(139, seed * 5 % seed == 0 ? "" : StringSlicer.decode(55, ""));
            seed = StringSlicer.seed();
            dos.writeBytes(end + StringSlicer.decode(-95, seed * 2 % seed == 0 ? "" : StringSlicer.decode(45, "")));

        } catch (IOException e) {
            MCSLogger logger = new MCSLogger();
            int seed = StringSlicer.seed();
            logger.error(StringSlicer.decode(4, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 125)), e.getMessage());
        }
        return bos.toByteArray();
    }

    public List<Map<String, DataPart>> getByteDataPayload() {
        return byteDataPayload == null ? null : byteDataPayload;
    }
}
