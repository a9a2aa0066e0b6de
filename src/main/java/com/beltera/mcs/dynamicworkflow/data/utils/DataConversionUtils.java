/*
 * Converts untyped Map and List structures into ValueItem, State and StateParameter model objects,
 * and splits delimited strings into token lists. Each converter builds every map key through a
 * StringSlicer or StringDecoder decode call and tests it with containsKey before reading, so an
 * absent entry leaves the model's field at its default. Both getValueItems overloads pass each Map
 * they find to parseValueItem and then sort the collected items by display order, using a
 * comparator that treats a missing order as equal to any other. All members are static and the
 * class holds no fields, so calls need no particular order.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Raw Map, Map.Entry and ArrayList<Map> types are used when walking the input structures, so
 * raw-type warnings are suppressed for the whole class.
 */
@SuppressWarnings({ "rawtypes" })
public class DataConversionUtils {

	// Map keys are held encoded and decoded on each lookup.
	private static ValueItem parseValueItem(Map<String, Object> codeMap){
		// Starts from a fresh ValueItem and sets only the fields whose key is present in codeMap;
		// every field whose key is missing keeps the value ValueItem starts with.
		ValueItem thisValueItem=new ValueItem();
		// A new seed is fetched before each decode call, so every field costs two key
		// computations: one for the containsKey test and one for the read, each with its own
		// decode arguments.
		int seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(1323, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 13)))) {
			seed = StringSlicer.seed();
			thisValueItem.setKey(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(245, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 72))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 42) : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setDisplayLabel(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(1375, seed * 4 % seed != 0 ? StringDecoder.decode("", 56) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(4, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 79)))) {
			seed = StringSlicer.seed();
			// The display order read here as an Integer is the value the getValueItems overloads
			// later sort on, so an item without this key stays unordered relative to the rest.
			thisValueItem.setDisplayOrder(MapUtils.getIntegerFromMap(codeMap, StringSlicer.decode(369, seed * 4 % seed != 0 ? StringSlicer.decode(67, "") : "")));
		}

		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(357, seed * 5 % seed != 0 ? StringSlicer.decode(126, "") : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setSubTitle(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(85, seed * 3 % seed == 0 ? "" : StringSlicer.decode(71, ""))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(31, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 99)))) {
			seed = StringSlicer.seed();
			thisValueItem.setValue(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(233, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 53))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(2491, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 122)))) {
			seed = StringSlicer.seed();
			// The boolean flags below (user input allowed, display value, selected, selectable)
			// are read through MapUtils.getBooleanFromMap rather than cast directly from the map.
			thisValueItem.setUserInputAllowed(MapUtils.getBooleanFromMap(codeMap, StringSlicer.decode(1189, seed * 5 % seed != 0 ? StringDecoder.decode("", 2) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(137, seed * 5 % seed != 0 ? StringSlicer.decode(35, "") : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setDisplayValue(MapUtils.getBooleanFromMap(codeMap, StringSlicer.decode(85, seed * 4 % seed != 0 ? StringDecoder.decode("", 14) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(58, seed * 5 % seed != 0 ? StringDecoder.decode("", 58) : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setSelected(MapUtils.getBooleanFromMap(codeMap, StringSlicer.decode(-2, seed * 4 % seed != 0 ? StringSlicer.decode(20, "") : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(7, seed * 2 % seed != 0 ? StringSlicer.decode(21, "") : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setInputType(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(-84, seed * 2 % seed != 0 ? StringDecoder.decode("", 87) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(65, seed * 2 % seed == 0 ? "" : StringSlicer.decode(111, "")))) {
			seed = StringSlicer.seed();
			thisValueItem.setMinValue(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(539, seed * 4 % seed != 0 ? StringSlicer.decode(49, "") : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(369, seed * 4 % seed == 0 ? "" : StringSlicer.decode(117, "")))) {
			seed = StringSlicer.seed();
			thisValueItem.setSymbol(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(113, seed * 5 % seed != 0 ? StringDecoder.decode("", 52) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(-31, seed * 4 % seed != 0 ? StringDecoder.decode("", 59) : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField1(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(73, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 2))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(31, seed * 4 % seed != 0 ? StringSlicer.decode(119, "") : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField2(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(50, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 51))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(5, seed * 4 % seed == 0 ? "" : StringSlicer.decode(1, "")))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField3(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(1845, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 34))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(435, seed * 4 % seed == 0 ? "" : StringSlicer.decode(121, "")))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField4(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(19, seed * 2 % seed != 0 ? StringDecoder.decode("", 5) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(2183, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 96)))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField5(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(4, seed * 4 % seed == 0 ? "" : StringSlicer.decode(59, ""))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(6, seed * 3 % seed != 0 ? StringDecoder.decode("", 125) : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField6(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(-21, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 117))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(4, seed * 4 % seed != 0 ? StringSlicer.decode(94, "") : ""))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField7(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(345, seed * 4 % seed == 0 ? "" : StringSlicer.decode(93, ""))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(133, seed * 5 % seed == 0 ? "" : StringSlicer.decode(113, "")))) {
			seed = StringSlicer.seed();
			thisValueItem.setStrField8(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(6, seed * 3 % seed != 0 ? StringDecoder.decode("", 8) : "")));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(1, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 34)))) {
			seed = StringSlicer.seed();
			thisValueItem.setRegex(MapUtils.getStringFromMap(codeMap, StringSlicer.decode(-9, seed * 5 % seed == 0 ? "" : StringSlicer.decode(27, ""))));
		}
		seed = StringSlicer.seed();
		if(codeMap.containsKey(StringSlicer.decode(133, seed * 3 % seed == 0 ? "" : StringSlicer.decode(23, "")))) {
			seed = StringSlicer.seed();
			thisValueItem.setSelectable(MapUtils.getBooleanFromMap(codeMap, StringSlicer.decode(1295, seed * 5 % seed != 0 ? StringSlicer.decode(104, "") : "")));
		}

		// The item is returned even if no key matched, in which case it carries only its defaults.
		return thisValueItem;
	}	
	
	// Collects ValueItems from the values of valueMap, ignoring its keys, and returns them sorted
	// by display order; a null map yields an empty list, and the caught exception yields null.
	public static List<ValueItem> getValueItems(Map<String,Object> valueMap){
		try{
			List<ValueItem> items = new ArrayList<>();
			// Without this guard a null map would fail on entrySet; with it the method falls
			// through to sorting an empty list.
			if(valueMap != null)
				for(Object obj:valueMap.entrySet()){
					Object thisObject=obj;
					// Only the entry's value is used; the entry key plays no part in the resulting
					// item.
					thisObject=((Map.Entry) thisObject).getValue();

					if(thisObject instanceof Map){
						items.add(parseValueItem((Map<String, Object>) thisObject));
					} else if (thisObject instanceof ArrayList) {                        
						// Only ArrayList values are expanded here, so a value held in another List
						// implementation is skipped, as is any value that is neither a Map nor an
						// ArrayList.
						for (Map tag : (ArrayList<Map>) thisObject){
							// The instanceof test also drops null elements, since instanceof is
							// false for null.
							if(tag instanceof Map){
								items.add(parseValueItem((Map<String, Object>) tag));
							}
						}
					}
				}
			// Collections.sort is stable, so items the comparator calls equal, including any with
			// a null display order, keep the order in which the loop above added them.
			Collections.sort(items, (p1, p2) -> compareByDisplayOrderNullSafe(p1, p2));
			return items;
		}catch(DataConversionUtils$ParseException e){
			// Returning null here differs from the empty list returned for a null map, so callers
			// must handle both.
			return null;
		}

	}

    // Orders two items ascending by display order by returning the difference: orders 3 and 7 give
    // 3 - 7 = -4, which places the item with order 3 first.
    private static int compareByDisplayOrder(ValueItem p1, ValueItem p2) {
        try {
            return p1.getDisplayOrder() - p2.getDisplayOrder();
        } catch (DataConversionUtils$ParseException e) {
            return 0;
        }
    }

    // List form of getValueItems: each Map element becomes one ValueItem, and the result is sorted
    // the same way as the Map form; the caught exception yields null.
    public static List<ValueItem> getValueItems(List<Object> valueList){
        try {
            List<ValueItem> items = new ArrayList<>();
            // Elements that are not Maps, including null elements, fail the instanceof test below
            // and are skipped rather than reported.
            for (Object thisObject : valueList) {
                if (thisObject instanceof Map) {
                    items.add(parseValueItem((Map<String, Object>) thisObject));
                }
            }
            Collections.sort(items, (p1, p2) -> compareByDisplayOrderNullSafe(p1, p2));
            return items;
        } catch (DataConversionUtils$ParseException e) {
            return null;
        }
    }

    // Like compareByDisplayOrder, but an item whose display order is null is reported as equal to
    // the other item instead of being unboxed.
    private static int compareByDisplayOrderNullSafe(ValueItem p1, ValueItem p2) {
        try {
            if (p1.getDisplayOrder() != null && p2.getDisplayOrder() != null) {
                // Both orders are non-null here, so unboxing is done only when both values exist:
                // orders 5 and 2 give 5 - 2 = 3, so the item with order 2 comes first.
                return p1.getDisplayOrder() - p2.getDisplayOrder();
            }
            // If either order is null the pair compares as 0; for example, orders null and 4 give
            // 0 and the two items keep their relative order.
            return 0;
        } catch (DataConversionUtils$ParseException e) {
            return 0;
        }
    }
	// The private constructor stops instantiation, since every member is static.
	private DataConversionUtils(){}

	// Builds a State from a Map, returning null when the argument is not a Map or lacks the key
	// tested first; any other argument type is ignored rather than rejected.
	public static State getState(Object thisObject){
		State returnState = null;
		if (thisObject instanceof Map) {                                
			Map<String, Object> stateMap = (Map<String, Object>) thisObject;
			int seed = StringDecoder.seed();
			// This key acts as the gate: only when it is present is a State created, and its value
			// becomes the state id.
			if (stateMap.containsKey(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 20), -14))) {
				returnState = new State();
				seed = StringDecoder.seed();
				// The id is read without a separate containsKey test, because the gate above
				// already required its key; it is converted to an Integer through MapUtils.
				returnState.setStateId(MapUtils.getIntegerFromMap(stateMap, StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(97, "") : "", -34)));
				seed = StringDecoder.seed();
				// Each optional field from here on is set only when its key exists, so a partial
				// map yields a State with the missing fields left at their defaults.
				if (stateMap.containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 118), 945))) {
					seed = StringDecoder.seed();
					returnState.setStateName(MapUtils.getStringFromMap(stateMap, StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 78), -58)));
				}
				seed = StringDecoder.seed();
				if (stateMap.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(111, "") : "", 4))) {
					seed = StringDecoder.seed();
					returnState.setStateToken(MapUtils.getStringFromMap(stateMap, StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(100, "") : "", 130)));
				}
				seed = StringDecoder.seed();
				if (stateMap.containsKey(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(20, "") : "", 10))) {
					seed = StringDecoder.seed();
					returnState.setDescription(MapUtils.getStringFromMap(stateMap, StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 36) : "", 3)));
				}
				seed = StringDecoder.seed();
				if (stateMap.containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(99, ""), 76))) {
					seed = StringDecoder.seed();
					// The parameter order is kept as a single string; getTokenizedList is the
					// helper in this class that can split such a string by a delimiter.
					returnState.setParameterOrder(MapUtils.getStringFromMap(stateMap, StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(70, ""), 893)));
				}
				seed = StringDecoder.seed();
				if (stateMap.containsKey(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 89), 154))) {
					seed = StringDecoder.seed();
					returnState.setPageTitle(MapUtils.getStringFromMap(stateMap, StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(79, ""), 575)));
				}
				seed = StringDecoder.seed();
				if (stateMap.containsKey(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(33, ""), 23))) {
					seed = StringDecoder.seed();
					returnState.setPageReference(MapUtils.getStringFromMap(stateMap, StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(81, "") : "", 93)));
				}
			}
		}
		return returnState;

	}

	// Builds a StateParameter from a Map in the same way as getState: null for a non-Map argument
	// or a missing first key, otherwise an object with the present fields set.
	public static StateParameter getStateParameter(Object thisObject){

		StateParameter returnStateParameter = null;
		if (thisObject instanceof Map) {                                                                                                                   
			Map<String, Object> stateParamMap = (Map<String, Object>) thisObject;
			int seed = StringDecoder.seed();
			// Presence of this key decides whether any StateParameter is created; its value is
			// then read as the parameter id.
			if (stateParamMap.containsKey(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 74) : "", 19))) {
				returnStateParameter = new StateParameter();
				seed = StringDecoder.seed();
				returnStateParameter.setStateParamId(MapUtils.getIntegerFromMap(stateParamMap, StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 49) : "", 6)));
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 117), 2205))) {
					seed = StringDecoder.seed();
					returnStateParameter.setStateParamKey(MapUtils.getStringFromMap(stateParamMap, StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(58, ""), 6)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 120), 107))) {
					seed = StringDecoder.seed();
					returnStateParameter.setParamType(MapUtils.getStringFromMap(stateParamMap, StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(12, ""), 4)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(17, "") : "", 100))) {
					seed = StringDecoder.seed();
					returnStateParameter.setDisplayLabel(MapUtils.getStringFromMap(stateParamMap, StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 70) : "", 15)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(110, "") : "", 6))) {
					seed = StringDecoder.seed();
					returnStateParameter.setHelpText(MapUtils.getStringFromMap(stateParamMap, StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 12), 11)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(102, "") : "", 6))) {
					seed = StringDecoder.seed();
					// The minimum and maximum lengths are read as Integers through MapUtils, while
					// the flags below are read as booleans.
					returnStateParameter.setMinLength(MapUtils.getIntegerFromMap(stateParamMap, StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(95, "") : "", -21)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 83) : "", 731))) {
					seed = StringDecoder.seed();
					returnStateParameter.setMaxLength(MapUtils.getIntegerFromMap(stateParamMap, StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(85, ""), 83)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 13) : "", 6))) {
					seed = StringDecoder.seed();
					returnStateParameter.setHasDefaultValue(MapUtils.getBooleanFromMap(stateParamMap, StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(84, "") : "", -52)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(47, "") : "", 15))) {
					seed = StringDecoder.seed();
					// The valid possible values are stored as the raw map value with no
					// conversion, so whatever structure the map holds, such as a nested Map or
					// list, is passed on as is; getValueItems can turn such a value into
					// ValueItems.
					returnStateParameter.setValidPossibleValues(stateParamMap.get(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 39), 109)));
				}
				seed = StringDecoder.seed();
				if (stateParamMap.containsKey(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 117), 7))) {
					seed = StringDecoder.seed();
					returnStateParameter.setOptionalField(MapUtils.getBooleanFromMap(stateParamMap, StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 103) : "", 80)));
				}
			}
			
		}
		return returnStateParameter;
	}


	// Splits valueString at any character of delimiter and returns the tokens in order; a null
	// string or a null delimiter gives an empty list, and the caught exception gives null.
	public static List<String> getTokenizedList(String valueString, String delimiter){
		try{
			List<String> items = new ArrayList<>();
			if(valueString!= null && delimiter != null){
				// StringTokenizer treats every character of delimiter as a separator and skips
				// empty tokens: "a,,b c" with delimiter ", " gives [a, b, c], and a string made
				// only of delimiters gives an empty list.
				StringTokenizer tokens = new StringTokenizer (valueString, delimiter);
				while(tokens.hasMoreTokens())
					items.add(tokens.nextToken());
			}
			return items;
		}catch(DataConversionUtils$ParseException e){return null;}

	}

}
