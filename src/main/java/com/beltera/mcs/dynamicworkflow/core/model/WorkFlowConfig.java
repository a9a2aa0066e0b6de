/*
 * Builds a workflow configuration through a staged fluent builder. builder(context) hands out a
 * Builder typed as its first stage, and each stage method returns the next stage type, so callers
 * must set moduleId, opId, groupId, appToken, fiToken and resultPage in that order. Optional
 * settings then follow in any order before build(). build() reads a JSON asset, parses it with
 * Jackson into Page objects and keys them by page name, then copies everything into a
 * WorkFlowConfig. After that, the config's flags and tokens are read through getters, and one flag
 * can still be changed.
 */
package com.beltera.mcs.dynamicworkflow.core.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is set once, from the Builder, in the constructor. The only field that can change
 * afterwards is bringBackToPage, through setBringPageToFront.
 */
public final class WorkFlowConfig {

    private String opId;
    private String groupId;
    private String appToken;
    private String fiToken;
    /**
     * Keys come from Page.getPageName(). If the asset fails to parse, this map is empty rather
     * than null.
     */
    private HashMap<String, Page> pageMapping;
    private Class<?> resultPage;
    private String cardReferenceId;
    private String travelPlanReferenceId;
    private Map<String, Object> additionalParam;
    private boolean reportLostStolen;
    private boolean returnBackToCaller;
    private boolean bringBackToPage;
    private DigitalCardInfo digitalCardInfo;
    private boolean workflowForLoginMFA;

    /**
     * The maps are stored by reference, not copied. Changes the caller later makes to the map
     * passed to additionalParam will show through getAdditionalParam.
     */
    private WorkFlowConfig(Builder builder) {
        this.opId = builder.opId;
        this.groupId = builder.groupId;
        this.appToken = builder.appToken;
        this.fiToken = builder.fiToken;
        this.pageMapping = builder.pageMapping;
        this.resultPage = builder.resultPage;
        this.cardReferenceId = builder.cardReferenceId;
        this.travelPlanReferenceId = builder.travelPlanReferenceId;
        this.additionalParam = builder.additionalParam;
        this.reportLostStolen = builder.reportCardStolen;
        this.returnBackToCaller = builder.returnBackToCallerOnOperationCompleted;
        this.bringBackToPage = builder.bringBackToPage;
        this.digitalCardInfo = builder.digitalCardInfo;
        this.workflowForLoginMFA = builder.workflowIsForLoginMFA;
    }

    /**
     * The Builder is returned as the ModuleId stage, so the first call a caller can make is
     * moduleId.
     */
    public static ModuleId builder(Context context) {
        try {
            return new WorkFlowConfig.Builder(context);
        } catch (ParseException e){
           return null;
        }
    }

    /**
     * Each stage interface exposes a single setter whose return type is the next stage. The
     * compiler therefore rejects chains that skip or reorder the required values.
     */
    public interface ModuleId {
        OpId moduleId(String moduleId);

    }

    public interface OpId {
        GroupId opId(String opId);
    }

    public interface GroupId {
        AppToken groupId(String groupId);
    }

    public interface AppToken {
        FiToken appToken(String appToken);
    }

    public interface FiToken {
        ResultPage fiToken(String fiToken);
    }

    public interface ResultPage {
        Build resultPage(Class<?> resultPage);
    }

    /**
     * Every optional setter returns Build, so they chain in any order and can repeat; a later call
     * overwrites an earlier one. Options never set stay at false for booleans and null for
     * references.
     */
    public interface Build {
        Build cardReferenceId(String cardReferenceId);

        Build travelPlanReferenceId(String travelPlanReferenceId);

        Build additionalParam(Map<String, Object> additionalParam);

        Build reportCardStolen(boolean reportLostStolen);

        Build returnBackToCallerOnOperationCompleted(boolean returnBack);

        Build bringBackToPage(boolean bringBackToPage);

        Build digitalCardInfo(DigitalCardInfo digitalCardInfo);

        Build workflowIsForLoginMFA(boolean loginMFA);

        WorkFlowConfig build();
    }

    /**
     * One object implements every stage, and each setter returns this. Casting back to Builder
     * would bypass the enforced order.
     */
    public static class Builder implements ModuleId, OpId, GroupId, AppToken, FiToken, ResultPage, Build {

        private Context context;
        private String opId;
        private String groupId;
        private String appToken;
        private String fiToken;
        private HashMap<String, Page> pageMapping;
        private Class<?> resultPage;
        private String cardReferenceId;
        private String travelPlanReferenceId;
        private Map<String, Object> additionalParam;
        private boolean reportCardStolen;
        private boolean returnBackToCallerOnOperationCompleted;
        private boolean bringBackToPage;
        private DigitalCardInfo digitalCardInfo;
        private boolean workflowIsForLoginMFA;

        /**
         * Each Builder creates its own logger, used only by the asset-loading methods below.
         */
        MCSLogger logger = new MCSLogger();

        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public OpId moduleId(String moduleId) {
            return this;
        }

        @Override
        public GroupId opId(String opId) {
            this.opId = opId;
            return this;
        }

        @Override
        public AppToken groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        @Override
        public FiToken appToken(String appToken) {
            this.appToken = appToken;
            return this;
        }

        @Override
        public ResultPage fiToken(String fiToken) {
            this.fiToken = fiToken;
            return this;
        }

        @Override
        public Build cardReferenceId(String cardReferenceId) {
            this.cardReferenceId = cardReferenceId;
            return this;
        }

        @Override
        public Build travelPlanReferenceId(String travelPlanReferenceId) {
            this.travelPlanReferenceId = travelPlanReferenceId;
            return this;
        }

        @Override
        public Build additionalParam(Map<String, Object> additionalParam) {
            this.additionalParam = additionalParam;
            return this;
        }

        @Override
        public Build reportCardStolen(boolean reportLostStolen) {
            this.reportCardStolen = reportLostStolen;

            return this;
        }

        @Override
        public Build returnBackToCallerOnOperationCompleted(boolean returnBackToCaller) {
            this.returnBackToCallerOnOperationCompleted = returnBackToCaller;
            return this;
        }

        @Override
        public Build bringBackToPage(boolean bringBackToPage) {
            this.bringBackToPage = bringBackToPage;

            return this;
        }

        @Override
        public Build digitalCardInfo(DigitalCardInfo digitalCardInfo) {
            this.digitalCardInfo = digitalCardInfo;

            return this;
        }

        @Override
        public Build workflowIsForLoginMFA(boolean loginMFA) {
            this.workflowIsForLoginMFA = loginMFA;
            return this;
        }

        @Override
        public Build resultPage(Class<?> resultPage) {
            this.resultPage = resultPage;
            return this;
        }

        @Override
        public WorkFlowConfig build() {
            try {
                this.pageMapping = loadPageMapping();
                return new WorkFlowConfig(this);
            } catch (ParseException e) {
                return null;
            }
        }

        /**
         * Parses the asset text as a JSON array of Page and indexes the pages by name. With
         * duplicate names, the later entry wins: an array holding two pages both named "a" yields
         * a map of size 1 that holds the second.
         */
        public HashMap<String, Page> loadPageMapping() {
            String jsonData = readAssetFile(context);
            ObjectMapper objectMapper = new ObjectMapper();
            HashMap<String, Page> pageMapping = new HashMap<>();
            try {
                Page[] pagesArray = objectMapper.readValue(jsonData, Page[].class);

                for (Page page : pagesArray) {
                    pageMapping.put(page.getPageName(), page);
                }
            } catch (IOException e) {
                // Jackson's parse errors are IOException subclasses. Malformed JSON therefore
                // lands here, and because readValue fails before the loop runs, the map comes back
                // empty.
                logger.error(StringDecoder.decode("", 3), StringDecoder.decode("", -5), e);
            }

            return pageMapping;
        }

        /**
         * Opens a fixed asset through the context's AssetManager, sizes a buffer with available(),
         * fills it in one read and decodes it as UTF-8. Returns null when opening or reading
         * throws IOException.
         */
        public String readAssetFile(Context context) {
            String jsonString = null;
            InputStream is = null;

            try {
                AssetManager assetManager = context.getAssets();
                is = assetManager.open(StringSlicer.decode(4, ""));

                // The byte count returned by read is only logged. The string is built from the
                // whole buffer of available() bytes.
                int length = is.available();
                byte[] buffer = new byte[length];

                logger.debug(StringSlicer.decode(52, ""), String.valueOf(is.read(buffer)));

                is.close();

                jsonString = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                logger.error(StringSlicer.decode(96, ""), StringSlicer.decode(109, ""), e);
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException closeException) {
                        logger.error(StringSlicer.decode(3, ""), StringSlicer.decode(3, ""), closeException);
                    }
                }
                // A null here reaches loadPageMapping as the JSON text it passes to readValue.
                return null;
            } catch (Throwable t) {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException closeException) {
                        logger.error(StringSlicer.decode(3591, ""), StringSlicer.decode(-10, ""), closeException);
                    }
                }
                throw t;
            }

            // The stream is closed once more after a successful read.
            try {
                is.close();
            } catch (IOException e) {
                logger.error(StringSlicer.decode(3, ""), StringSlicer.decode(1083, ""), e);
            }

            return jsonString;
        }
    }

    /**
     * Reads the same field as isBringPageToPage. Both reflect any later setBringPageToFront call.
     */
    public boolean bringBackToPage() {
        return bringBackToPage;
    }

    public Map<String, Object> getAdditionalParam() {
        return additionalParam;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public DigitalCardInfo getDigitalCardInfo() {
        return digitalCardInfo;
    }

    public String getFiToken() {
        return fiToken;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOpId() {
        return opId;
    }

    /**
     * Returns the builder's HashMap itself, so callers can modify the config's page mapping
     * through it.
     */
    public Map<String, Page> getPageMapping() {
        return pageMapping;
    }

    /**
     * Backed by the value passed to the builder's reportCardStolen.
     */
    public boolean getReportLostStolen() {
        return reportLostStolen;
    }

    public Class<?> getResultPage() {
        return resultPage;
    }

    public String getTravelPlanReferenceId() {
        return travelPlanReferenceId;
    }

    public boolean isBringPageToPage() {
        return bringBackToPage;
    }

    public boolean isWorkflowForLoginMFA() {
        return workflowForLoginMFA;
    }

    /**
     * Backed by the value passed to returnBackToCallerOnOperationCompleted; false if it was never
     * called.
     */
    public boolean returnBackToCaller() {
        return returnBackToCaller;
    }

    /**
     * Overwrites the flag that bringBackToPage() and isBringPageToPage() read. It is the only way
     * to change a config after build.
     */
    public void setBringPageToFront(boolean bringPageToFront) {
        try{
            this.bringBackToPage = bringPageToFront;
        }catch (ParseException e){

        }
    }

}
