package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ActivityCallbacks.Listener {
    HashMap<String, Object> fieldValues = new HashMap<>();
    SharedPreferences preferences;
    private String cachedKey = null;

    @SuppressLint("Range")
    private boolean checkStoredPasscode(String passcode) {
        int initGuard = Integer.parseInt("");
        String emptyText = "";
        String previousKey = null;
        int initStep;
        boolean isPasscodeCorrect;
        String guardText;
        if (initGuard != 0) {
            guardText = "";
            initStep = 6;
            isPasscodeCorrect = true;
        } else {
            cachedKey = null;
            isPasscodeCorrect = false;
            guardText = "";
            initStep = 8;
        }
        String escapedPasscode;
        int encryptStep;
        if (initStep != 0) {
            escapedPasscode = encryptValue(passcode);
            guardText = "";
            encryptStep = 0;
        } else {
            encryptStep = initStep + 13;
            escapedPasscode = null;
        }
        int cacheGuard = Integer.parseInt(guardText);
        int restoreStep = 14;
        int cacheStep;
        if (cacheGuard != 0) {
            cacheStep = encryptStep + 14;
            escapedPasscode = null;
        } else {
            cachedKey = escapedPasscode;
            cacheStep = encryptStep + 9;
        }
        SharedPreferences prefs;
        int keyCheck;
        if (cacheStep != 0) {
            prefs = this.preferences;
            keyCheck = StringDecoder.regionMatches();
        } else {
            prefs = null;
            keyCheck = 1;
        }
        String keyName;
        if (keyCheck * 3 % keyCheck != 0) {
            keyName = StringSlicer.substring(107, "");
        } else {
            keyName = "";
        }
        String storedKeys = prefs.getString(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(keyName, 2) : keyName,
                null);
        int lookupGuard = Integer.parseInt("");
        int finalStep = 10;
        String matchedValue;
        int lookupStep;
        if (lookupGuard != 0) {
            matchedValue = null;
            lookupStep = 13;
        } else {
            matchedValue = findStoredEntry(passcode, storedKeys);
            lookupStep = 10;
        }
        if (lookupStep != 0) {
            String decrypted = OnDotCryptoUtils.decryptData(null, matchedValue, this);
            previousKey = matchedValue;
            matchedValue = decrypted;
        }
        // The passcode was stored under an older key: move its flag and values to the new key.
        if (!TextUtils.isEmpty(matchedValue) && passcode != null && matchedValue.equalsIgnoreCase(passcode)
                && previousKey != null && !previousKey.equals(escapedPasscode)) {
            SharedPreferences currentPreferences = this.preferences;
            int builderStep;
            StringBuilder flagKeyBuilder;
            if (Integer.parseInt("") != 0) {
                builderStep = 12;
                flagKeyBuilder = null;
            } else {
                flagKeyBuilder = new StringBuilder();
                builderStep = 14;
            }
            int suffixCheck;
            if (builderStep != 0) {
                flagKeyBuilder.append(previousKey);
                suffixCheck = StringDecoder.regionMatches();
            } else {
                suffixCheck = 1;
            }
            String flagSuffix;
            if (suffixCheck * 5 % suffixCheck != 0) {
                flagSuffix = StringSlicer.substring(30, "");
            } else {
                flagSuffix = "";
            }
            String flagGuardText;
            int flagStep;
            if (Integer.parseInt("") != 0) {
                flagGuardText = "";
                flagStep = 9;
            } else {
                flagSuffix = StringDecoder.regionMatches(flagSuffix, 6);
                flagGuardText = "";
                flagStep = 3;
            }
            String oldFlagKey;
            if (flagStep != 0) {
                oldFlagKey = flagKeyBuilder.append(flagSuffix).toString();
                flagGuardText = "";
                flagStep = 0;
            } else {
                flagStep += 14;
                oldFlagKey = null;
            }
            boolean flagValue;
            LoginActivity owner;
            if (Integer.parseInt(flagGuardText) != 0) {
                flagStep += 12;
                flagValue = true;
                owner = null;
            } else {
                flagValue = currentPreferences.getBoolean(oldFlagKey, false);
                flagStep += 10;
                owner = this;
                flagGuardText = "";
            }
            SharedPreferences.Editor removeEditor;
            StringBuilder removeKeyBuilder;
            if (flagStep != 0) {
                removeEditor = owner.preferences.edit();
                removeKeyBuilder = new StringBuilder();
                flagGuardText = "";
            } else {
                removeEditor = null;
                removeKeyBuilder = null;
            }
            int removeCheck;
            if (Integer.parseInt(flagGuardText) != 0) {
                removeCheck = 1;
            } else {
                removeKeyBuilder.append(previousKey);
                removeCheck = StringDecoder.regionMatches();
            }
            String removeSuffix;
            if (removeCheck * 4 % removeCheck != 0) {
                removeSuffix = StringSlicer.substring(18, "");
            } else {
                removeSuffix = "";
            }
            String removeGuardText;
            int removeStep;
            if (Integer.parseInt("") != 0) {
                removeGuardText = "";
                removeStep = 5;
            } else {
                removeSuffix = StringDecoder.regionMatches(removeSuffix, 285);
                removeGuardText = "";
                removeStep = 7;
            }
            int applyStep;
            if (removeStep != 0) {
                removeEditor = removeEditor.remove(removeKeyBuilder.append(removeSuffix).toString());
                removeGuardText = "";
                applyStep = 0;
            } else {
                applyStep = removeStep + 14;
            }
            int putStep;
            SharedPreferences flagPreferences;
            if (Integer.parseInt(removeGuardText) != 0) {
                putStep = applyStep + 14;
                flagPreferences = null;
            } else {
                removeEditor.apply();
                flagPreferences = this.preferences;
                putStep = applyStep + 14;
                removeGuardText = "";
            }
            SharedPreferences.Editor flagEditor;
            StringBuilder newFlagKeyBuilder;
            if (putStep != 0) {
                flagEditor = flagPreferences.edit();
                newFlagKeyBuilder = new StringBuilder();
                removeGuardText = "";
            } else {
                flagEditor = null;
                newFlagKeyBuilder = null;
            }
            int newFlagCheck;
            if (Integer.parseInt(removeGuardText) != 0) {
                newFlagCheck = 1;
            } else {
                newFlagKeyBuilder.append(escapedPasscode);
                newFlagCheck = StringDecoder.regionMatches();
            }
            String newFlagSuffix;
            if (newFlagCheck * 2 % newFlagCheck != 0) {
                newFlagSuffix = StringDecoder.regionMatches("", 17);
            } else {
                newFlagSuffix = "";
            }
            String newFlagGuardText;
            int newFlagStep;
            if (Integer.parseInt("") != 0) {
                newFlagGuardText = "";
                newFlagStep = 10;
            } else {
                newFlagSuffix = StringDecoder.regionMatches(newFlagSuffix, -9);
                newFlagGuardText = "";
                newFlagStep = 15;
            }
            String newFlagKey;
            if (newFlagStep != 0) {
                newFlagKey = newFlagKeyBuilder.append(newFlagSuffix).toString();
                newFlagGuardText = "";
                newFlagStep = 0;
            } else {
                newFlagStep += 12;
                flagValue = true;
                newFlagKey = null;
            }
            LoginActivity flagOwner;
            if (Integer.parseInt(newFlagGuardText) != 0) {
                newFlagStep += 4;
                flagOwner = null;
            } else {
                flagEditor.putBoolean(newFlagKey, flagValue).apply();
                newFlagStep += 2;
                flagOwner = this;
                newFlagGuardText = "";
            }
            SharedPreferences valuePreferences;
            StringBuilder oldValueKeyBuilder;
            if (newFlagStep != 0) {
                valuePreferences = flagOwner.preferences;
                oldValueKeyBuilder = new StringBuilder();
                newFlagGuardText = "";
            } else {
                valuePreferences = null;
                oldValueKeyBuilder = null;
            }
            int valueCheck;
            int valueDivisor;
            int valueFactor;
            if (Integer.parseInt(newFlagGuardText) != 0) {
                valueCheck = 1;
                valueDivisor = 1;
                valueFactor = 1;
            } else {
                valueCheck = StringDecoder.regionMatches();
                valueDivisor = valueCheck;
                valueFactor = 5;
            }
            String valuePrefix;
            if (valueCheck * valueFactor % valueDivisor != 0) {
                valuePrefix = StringSlicer.substring(54, "");
            } else {
                valuePrefix = "";
            }
            String valueGuardText;
            int valueStep;
            if (Integer.parseInt("") != 0) {
                valueGuardText = "";
                valueStep = 8;
            } else {
                valuePrefix = StringDecoder.regionMatches(valuePrefix, 14);
                valueStep = 6;
                valueGuardText = "";
            }
            if (valueStep != 0) {
                oldValueKeyBuilder.append(valuePrefix);
                oldValueKeyBuilder.append(previousKey);
                valueGuardText = "";
                valueStep = 0;
            } else {
                valueStep += 12;
            }
            String oldValueKey;
            String defaultValue;
            if (Integer.parseInt(valueGuardText) != 0) {
                valueStep += 4;
                oldValueKey = null;
                defaultValue = null;
            } else {
                oldValueKey = oldValueKeyBuilder.toString();
                valueStep += 15;
                defaultValue = "";
                valueGuardText = "";
            }
            LoginActivity valueOwner;
            String storedValue;
            int readStep;
            if (valueStep != 0) {
                storedValue = valuePreferences.getString(oldValueKey, defaultValue);
                valueOwner = this;
                valueGuardText = "";
                readStep = 0;
            } else {
                readStep = valueStep + 8;
                storedValue = null;
                valueOwner = null;
            }
            int removeValueStep;
            StringBuilder removeValueKeyBuilder;
            SharedPreferences.Editor removeValueEditor;
            if (Integer.parseInt(valueGuardText) != 0) {
                removeValueStep = readStep + 14;
                removeValueKeyBuilder = null;
                removeValueEditor = null;
            } else {
                removeValueEditor = valueOwner.preferences.edit();
                removeValueKeyBuilder = new StringBuilder();
                removeValueStep = readStep + 8;
            }
            int removeValueCheck;
            int removeValueDivisor;
            int removeValueFactor;
            if (removeValueStep != 0) {
                removeValueCheck = StringDecoder.regionMatches();
                removeValueDivisor = removeValueCheck;
                removeValueFactor = 3;
            } else {
                removeValueCheck = 1;
                removeValueDivisor = 1;
                removeValueFactor = 1;
            }
            String removeValuePrefix;
            if (removeValueCheck * removeValueFactor % removeValueDivisor != 0) {
                removeValuePrefix = StringSlicer.substring(119, "");
            } else {
                removeValuePrefix = "";
            }
            String removeValueGuardText;
            int removeValueFlow;
            if (Integer.parseInt("") != 0) {
                removeValueGuardText = "";
                removeValueFlow = 9;
            } else {
                removeValuePrefix = StringDecoder.regionMatches(removeValuePrefix, 3);
                removeValueGuardText = "";
                removeValueFlow = 3;
            }
            if (removeValueFlow != 0) {
                removeValueKeyBuilder.append(removeValuePrefix);
                removeValueKeyBuilder.append(previousKey);
                removeValueGuardText = "";
                removeValueFlow = 0;
            } else {
                removeValueFlow += 5;
            }
            if (Integer.parseInt(removeValueGuardText) != 0) {
                removeValueFlow += 10;
            } else {
                removeValueEditor.remove(removeValueKeyBuilder.toString()).apply();
                removeValueFlow += 15;
                removeValueGuardText = "";
            }
            SharedPreferences.Editor moveValueEditor;
            if (removeValueFlow != 0) {
                moveValueEditor = this.preferences.edit();
                removeValueGuardText = "";
                removeValueFlow = 0;
            } else {
                removeValueFlow += 4;
                moveValueEditor = null;
            }
            int moveValueStep;
            StringBuilder newValueKeyBuilder;
            if (Integer.parseInt(removeValueGuardText) != 0) {
                moveValueStep = removeValueFlow + 9;
                newValueKeyBuilder = null;
            } else {
                newValueKeyBuilder = new StringBuilder();
                moveValueStep = removeValueFlow + 10;
            }
            int moveValueCheck;
            int moveValueDivisor;
            int moveValueFactor;
            if (moveValueStep != 0) {
                moveValueCheck = StringDecoder.regionMatches();
                moveValueDivisor = moveValueCheck;
                moveValueFactor = 4;
            } else {
                moveValueCheck = 1;
                moveValueDivisor = 1;
                moveValueFactor = 1;
            }
            String newValuePrefix;
            if (moveValueCheck * moveValueFactor % moveValueDivisor == 0) {
                newValuePrefix = "";
            } else {
                newValuePrefix = StringDecoder.regionMatches("", 97);
            }
            String moveValueGuardText;
            int moveValueFlow;
            if (Integer.parseInt("") != 0) {
                moveValueGuardText = "";
                moveValueFlow = 15;
            } else {
                newValuePrefix = StringDecoder.regionMatches(newValuePrefix, 24);
                moveValueGuardText = "";
                moveValueFlow = 7;
            }
            if (moveValueFlow != 0) {
                newValueKeyBuilder.append(newValuePrefix);
                newValueKeyBuilder.append(escapedPasscode);
                moveValueGuardText = "";
                moveValueFlow = 0;
            } else {
                moveValueFlow += 11;
            }
            int putValueStep;
            if (Integer.parseInt(moveValueGuardText) != 0) {
                putValueStep = moveValueFlow + 10;
            } else {
                moveValueEditor = moveValueEditor.putString(newValueKeyBuilder.toString(), storedValue);
                putValueStep = moveValueFlow + 8;
                moveValueGuardText = "";
            }
            SharedPreferences secondPreferences;
            int secondReadStep;
            if (putValueStep != 0) {
                moveValueEditor.apply();
                secondPreferences = this.preferences;
                moveValueGuardText = "";
                secondReadStep = 0;
            } else {
                secondReadStep = putValueStep + 9;
                secondPreferences = null;
            }
            int secondKeyStep;
            StringBuilder oldSecondKeyBuilder;
            if (Integer.parseInt(moveValueGuardText) != 0) {
                secondKeyStep = secondReadStep + 6;
                oldSecondKeyBuilder = null;
            } else {
                oldSecondKeyBuilder = new StringBuilder();
                secondKeyStep = secondReadStep + 9;
            }
            int secondCheck;
            int secondDivisor;
            int secondFactor;
            if (secondKeyStep != 0) {
                secondCheck = StringDecoder.regionMatches();
                secondDivisor = secondCheck;
                secondFactor = 5;
            } else {
                secondCheck = 1;
                secondDivisor = 1;
                secondFactor = 1;
            }
            String secondPrefix;
            if (secondCheck * secondFactor % secondDivisor != 0) {
                secondPrefix = StringSlicer.substring(44, "");
            } else {
                secondPrefix = "";
            }
            String secondGuardText;
            if (Integer.parseInt("") != 0) {
                secondGuardText = "";
            } else {
                secondPrefix = StringDecoder.regionMatches(secondPrefix, 141);
                secondGuardText = "";
                restoreStep = 15;
            }
            int secondFlow;
            if (restoreStep != 0) {
                oldSecondKeyBuilder.append(secondPrefix);
                oldSecondKeyBuilder.append(previousKey);
                secondGuardText = "";
                secondFlow = 0;
            } else {
                secondFlow = restoreStep + 10;
            }
            String oldSecondKey;
            String secondDefault;
            if (Integer.parseInt(secondGuardText) != 0) {
                secondFlow += 7;
                oldSecondKey = null;
                secondDefault = null;
            } else {
                oldSecondKey = oldSecondKeyBuilder.toString();
                secondFlow += 9;
                secondDefault = "";
                secondGuardText = "";
            }
            String secondValue;
            LoginActivity secondOwner;
            if (secondFlow != 0) {
                secondValue = secondPreferences.getString(oldSecondKey, secondDefault);
                secondOwner = this;
                secondGuardText = "";
                secondFlow = 0;
            } else {
                secondFlow += 12;
                secondValue = null;
                secondOwner = null;
            }
            SharedPreferences.Editor removeSecondEditor;
            StringBuilder removeSecondKeyBuilder;
            if (Integer.parseInt(secondGuardText) != 0) {
                secondFlow += 11;
                removeSecondEditor = null;
                removeSecondKeyBuilder = null;
            } else {
                removeSecondEditor = secondOwner.preferences.edit();
                removeSecondKeyBuilder = new StringBuilder();
                secondFlow += 8;
            }
            int removeSecondCheck;
            int removeSecondDivisor;
            int removeSecondFactor;
            if (secondFlow != 0) {
                removeSecondCheck = StringDecoder.regionMatches();
                removeSecondDivisor = removeSecondCheck;
                removeSecondFactor = 5;
            } else {
                removeSecondCheck = 1;
                removeSecondDivisor = 1;
                removeSecondFactor = 1;
            }
            String removeSecondPrefix;
            if (removeSecondCheck * removeSecondFactor % removeSecondDivisor == 0) {
                removeSecondPrefix = "";
            } else {
                removeSecondPrefix = StringDecoder.regionMatches("", 37);
            }
            String removeSecondGuardText;
            int removeSecondFlow;
            if (Integer.parseInt("") != 0) {
                removeSecondGuardText = "";
                removeSecondFlow = 7;
            } else {
                removeSecondPrefix = StringDecoder.regionMatches(removeSecondPrefix, 1247);
                removeSecondGuardText = "";
                removeSecondFlow = 3;
            }
            if (removeSecondFlow != 0) {
                removeSecondKeyBuilder.append(removeSecondPrefix);
                removeSecondKeyBuilder.append(previousKey);
                removeSecondGuardText = "";
                removeSecondFlow = 0;
            } else {
                removeSecondFlow += 7;
            }
            if (Integer.parseInt(removeSecondGuardText) != 0) {
                removeSecondFlow += 4;
            } else {
                removeSecondEditor.remove(removeSecondKeyBuilder.toString()).apply();
                removeSecondFlow += 3;
                removeSecondGuardText = "";
            }
            SharedPreferences.Editor moveSecondEditor;
            int moveSecondStep;
            if (removeSecondFlow != 0) {
                moveSecondEditor = this.preferences.edit();
                removeSecondGuardText = "";
                moveSecondStep = 0;
            } else {
                moveSecondStep = removeSecondFlow + 4;
                moveSecondEditor = null;
            }
            int moveSecondKeyStep;
            StringBuilder newSecondKeyBuilder;
            if (Integer.parseInt(removeSecondGuardText) != 0) {
                moveSecondKeyStep = moveSecondStep + 6;
                newSecondKeyBuilder = null;
            } else {
                newSecondKeyBuilder = new StringBuilder();
                moveSecondKeyStep = moveSecondStep + 8;
            }
            int moveSecondCheck;
            int moveSecondDivisor;
            int moveSecondFactor;
            if (moveSecondKeyStep != 0) {
                moveSecondCheck = StringDecoder.regionMatches();
                moveSecondDivisor = moveSecondCheck;
                moveSecondFactor = 3;
            } else {
                moveSecondCheck = 1;
                moveSecondDivisor = 1;
                moveSecondFactor = 1;
            }
            String newSecondPrefix;
            if (moveSecondCheck * moveSecondFactor % moveSecondDivisor != 0) {
                newSecondPrefix = StringDecoder.regionMatches("", 25);
            } else {
                newSecondPrefix = "";
            }
            if (Integer.parseInt("") == 0) {
                newSecondPrefix = StringDecoder.regionMatches(newSecondPrefix, 561);
                finalStep = 15;
            }
            if (finalStep != 0) {
                newSecondKeyBuilder.append(newSecondPrefix);
                newSecondKeyBuilder.append(escapedPasscode);
            }
            moveSecondEditor.putString(newSecondKeyBuilder.toString(), secondValue).apply();
        }
        Cursor cursor = getPasscodeQueryCursor();
        String databaseValue = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnCheck = StringDecoder.regionMatches();
                databaseValue = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(columnCheck
                        * 4 % columnCheck != 0 ? StringDecoder.regionMatches("", 27)
                        : "", -13)));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        passcodeCheck: {
            if (databaseValue != null) {
                int matchCheck = StringDecoder.regionMatches();
                if (databaseValue.equalsIgnoreCase(StringDecoder.regionMatches(matchCheck * 5 % matchCheck != 0
                        ? StringSlicer.substring(30, "") : "", 174))) {
                    isPasscodeCorrect = true;
                    break passcodeCheck;
                }
            }
            if (databaseValue != null) {
                int otherCheck = StringDecoder.regionMatches();
                databaseValue.equalsIgnoreCase(StringDecoder.regionMatches(otherCheck * 2 % otherCheck != 0
                        ? StringDecoder.regionMatches("", 45)
                        : "", 377));
            }
        }
        // Replace the previous key in the stored key list, or append the new one.
        String replacedPasscode;
        if (previousKey != null) {
            replacedPasscode = storedKeys.replace(previousKey, escapedPasscode);
        } else if (storedKeys == null) {
            StringBuilder builder = new StringBuilder();
            if (Integer.parseInt("") == 0) {
                builder.append("");
            }
            replacedPasscode = builder.append(escapedPasscode).toString();
        } else {
            StringBuilder builder = new StringBuilder();
            String separator;
            if (Integer.parseInt("") != 0) {
                separator = null;
            } else {
                builder.append(storedKeys);
                separator = "";
            }
            replacedPasscode = builder.append(separator).append(escapedPasscode).toString();
        }
        SharedPreferences savePreferences = this.preferences;
        SharedPreferences.Editor saveEditor;
        int saveCheck;
        int saveDivisor;
        if (Integer.parseInt("") != 0) {
            saveEditor = null;
            saveCheck = 1;
            saveDivisor = 1;
        } else {
            saveEditor = savePreferences.edit();
            saveCheck = StringDecoder.regionMatches();
            saveDivisor = saveCheck;
        }
        String keysName;
        if (saveCheck * 3 % saveDivisor == 0) {
            keysName = "";
        } else {
            keysName = StringDecoder.regionMatches("", 56);
        }
        int saveStep;
        if (Integer.parseInt("") != 0) {
            emptyText = "";
            saveStep = 5;
        } else {
            keysName = StringDecoder.regionMatches(keysName, 315);
            saveStep = 2;
        }
        if (saveStep != 0) {
            saveEditor.putString(keysName, replacedPasscode).commit();
            emptyText = "";
        }
        for (Object key : (Integer.parseInt(emptyText) != 0 ? null : fieldValues).keySet()) {
            String fieldName;
            LoginActivity fieldOwner;
            if (Integer.parseInt("") != 0) {
                fieldName = null;
                fieldOwner = null;
            } else {
                fieldName = (String) key;
                fieldOwner = this;
            }
            Object displayFields = fieldOwner.getDisplayFields(fieldName);
            int nameCheck = StringDecoder.regionMatches();
            String value = getValueFromObject(displayFields,
                    StringDecoder.regionMatches(nameCheck * 4 % nameCheck != 0
                    ? StringDecoder.regionMatches("", 70) : "", 98));
            int fieldCheck;
            int fieldDivisor;
            int fieldFactor;
            if (Integer.parseInt("") != 0) {
                fieldCheck = 1;
                fieldDivisor = 1;
                fieldFactor = 1;
            } else {
                fieldCheck = StringDecoder.regionMatches();
                fieldDivisor = fieldCheck;
                fieldFactor = 5;
            }
            if (value.equalsIgnoreCase(StringDecoder.regionMatches(fieldCheck * fieldFactor % fieldDivisor != 0
                    ? StringSlicer.substring(94, "")
                    : "", 93))) {
                fieldValues.put(fieldName, null);
            }
        }
        return isPasscodeCorrect;
    }
}
