/*
 * Turns a card reference id and a JSON array text into a serializable model that holds the id and
 * a list of ClickToCallItem entries. create parses the text with json-simple's JSONParser and
 * casts the result to JSONArray. It then re-serializes each element with toString and binds it to
 * ClickToCallItem through Gson. The id is set inside the same try block, after the parse step, so
 * a ParseException leaves both the id and the list null; the exception is logged through MCSLogger
 * and the model is still returned. ClickToCallItem is a plain holder for a function code, a
 * display name and a number, filled by Gson's field binding.
 */
package com.beltera.mcs.model.clicktocall;

import org.json.simple.parser.JSONParser;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.parser.ParseException;

public class ClickToCallModel implements Serializable {

    //region MEMBERS
    private String cardReferenceId;
    /**
     * Stays null until create finishes its loop; items keep the order of the JSON array.
     */
    private List<ClickToCallItem> clickToCallItemList;
    //endregion

    //region GETTERS
    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public List<ClickToCallItem> getClickToCallItemList() {
        return clickToCallItemList;
    }
    //endregion

    //region SETTERS
    public void setCardReferenceId(String cardReferenceId) {
        try {
            this.cardReferenceId = cardReferenceId;
        } catch (ClickToCallModel$NullPointerException ignored) {
        }
    }

    public void setClickToCallItemList(List<ClickToCallItem> clickToCallItemList) {
        try {
            this.clickToCallItemList = clickToCallItemList;
        } catch (ClickToCallModel$NullPointerException ignored) {
        }
    }
    //endregion

    //region METHODS
    public static ClickToCallModel create(String cardReferenceId, String clickToCallFunctionsString) {
        // Either argument being null yields null rather than an empty model.
        if (cardReferenceId == null || clickToCallFunctionsString == null)
            return null;

        ClickToCallModel model = new ClickToCallModel();

        try {
            JSONParser parser = new JSONParser();
            int parseStep;
            String flag;
            Object parsed;
            if (Integer.parseInt("") != 0) {
                parseStep = 15;
                flag = "";
                parsed = null;
            } else {
                // Malformed text throws ParseException, which is handled by the catch below. Valid
                // JSON that is not an array passes this step but fails the JSONArray cast below
                // with ClassCastException, which that catch does not handle.
                parsed = parser.parse(clickToCallFunctionsString);
                parseStep = 14;
                flag = "";
            }
            AbstractCollection functionsArray;
            int listStep;
            // Both branches above set parseStep to a nonzero value (14 or 15), so the cast branch
            // is the one that runs.
            if (parseStep != 0) {
                functionsArray = (JSONArray) parsed;
                listStep = 0;
                flag = "";
            } else {
                listStep = parseStep + 4;
                functionsArray = null;
            }
            if (Integer.parseInt(flag) != 0) {
                listStep += 10;
                functionsArray = null;
            } else {
                // On this path the id is stored and listStep becomes 7.
                model.setCardReferenceId(cardReferenceId);
                listStep += 7;
            }
            List<ClickToCallItem> listItems;
            // listStep ends at 7 or 10 after the checks above, never zero, so a fresh ArrayList is
            // created here.
            if (listStep != 0) {
                listItems = new ArrayList<>();
            } else {
                listItems = null;
            }
            // Each element, typically a JSONObject, is turned back into JSON text with toString so
            // Gson can bind it.
            for (Object functionObject : functionsArray) {
                Gson gson;
                int itemStep;
                if (Integer.parseInt("") != 0) {
                    functionObject = null;
                    gson = null;
                    itemStep = 7;
                } else {
                    gson = new Gson();
                    itemStep = 4;
                }
                // itemStep is 4 or 7, never zero, so every element is bound through Gson. Gson
                // matches JSON keys to the field names clickToCallFunctionCode,
                // clickToCallFunctionDisplayName and clickToCallNumber; it ignores unknown keys
                // and leaves missing ones null.
                listItems.add(itemStep != 0
                        ? gson.fromJson(functionObject.toString(), ClickToCallItem.class) : null);
            }
            // The list is stored only after every element has bound; an exception partway through
            // the loop leaves the model without a list.
            model.setClickToCallItemList(listItems);
        } catch (ParseException e) {
            // The error is logged instead of rethrown, so callers get a model rather than an
            // exception and must check the list for null.
            MCSLogger logger = new MCSLogger();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = StringDecoder.seed();
                factor = 3;
                divisor = seed;
            }
            // The first logger argument is decoded from the operand picked by seed * 3 % seed; the
            // parser's message is the second argument.
            logger.error(StringDecoder.decode(seed * factor % divisor == 0 ? ""
                    : StringSlicer.decode(78, ""), 5), e.getMessage());
        }

        return model;
    }
    //endregion

    //Class ClickToCallItem
    public static class ClickToCallItem implements Serializable {

        //region MEMBERS
        private String clickToCallFunctionCode;
        private String clickToCallFunctionDisplayName;
        private String clickToCallNumber;
        //endregion

        //region GETTERS
        public String getCode() {
            // The getter names differ from the field names. Gson binds by field name, so JSON keys
            // must match the fields, not code, displayName or number.
            return clickToCallFunctionCode;
        }

        public String getDisplayName() {
            return clickToCallFunctionDisplayName;
        }

        public String getNumber() {
            return clickToCallNumber;
        }
        //endregion

        //region SETTERS
        public void setCode(String clickToCallFunctionCode) {
            try {
                this.clickToCallFunctionCode = clickToCallFunctionCode;
            } catch (ClickToCallModel$NullPointerException ignored) {
            }
        }

        public void setDisplayName(String clickToCallFunctionDisplayName) {
            try {
                this.clickToCallFunctionDisplayName = clickToCallFunctionDisplayName;
            } catch (ClickToCallModel$NullPointerException ignored) {
            }
        }

        public void setNumber(String clickToCallNumber) {
            try {
                this.clickToCallNumber = clickToCallNumber;
            } catch (ClickToCallModel$NullPointerException ignored) {
            }
        }
        //endregion
    }
}
