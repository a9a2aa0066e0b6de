package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.database.TravelDestinationProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

	    private void bulkInsertTravelDestinations(Context context, ArrayList<Object> travelDestinations, String extraValue){
        if(null != travelDestinations && !travelDestinations.isEmpty()){
            ArrayList<ContentValues> contentList = new ArrayList<ContentValues>();
            for(Object travelDestinationObj : travelDestinations){
                HashMap<String,String> travelDestination = (HashMap<String,String>) travelDestinationObj;
                ContentValues cv = new ContentValues();

                if(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials()!=null){
                    int seed = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(67, "") : "", -10), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                }
                if(null != extraValue){
                    int seed = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(73, "") : "", -1), extraValue);
                }
                int seed = StringDecoder.seed();
                String primaryValue = travelDestination.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 111), 56));
                int seed1 = StringDecoder.seed();
                String fallbackValue = travelDestination.get(StringDecoder.decode(seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 126) : "", 651));
                // Falls back to the second value when the first one is empty
                if(!org.apache.commons.lang3.g_2.j(primaryValue)){
                    int seed2 = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 86), 154), primaryValue);
                }else{
                    int seed2 = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 51) : "", 75), fallbackValue);
                }
                contentList.add(cv);
            }
            
            if(!contentList.isEmpty()){
                ContentValues[] cvs = new ContentValues[contentList.size()];
                ContentResolver cr = context.getContentResolver();
                
                cr.bulkInsert(TravelDestinationProvider.CONTENT_URI, contentList.toArray(cvs));
            }
        }
    }

private void bulkInsertMessages(Context context, List<Object> messageList, String extraValue){
		if(null != messageList && !messageList.isEmpty()){
			ArrayList<ContentValues> contentList = new ArrayList<ContentValues>();
			for(Object msgObj : messageList){
				Map msgMap = (Map) msgObj;
				ContentValues cv = new ContentValues();

				int seed = StringDecoder.seed();
				cv.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 34), 68), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

				int seed1 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed1 * 2 % seed1 != 0 ? StringSlicer.slice(93, "") : "", 4))){
					int seed2 = StringDecoder.seed();
					String key = StringDecoder.decode(seed2 * 4 % seed2 != 0 ? StringSlicer.slice(87, "") : "", 957);
					int seed3 = StringDecoder.seed();
					cv.put(key, msgMap.get(StringDecoder.decode(seed3 * 2 % seed3 != 0 ? StringDecoder.decode("", 74) : "", 44))
							.toString());
				}
				int seed2 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringDecoder.decode("", 33) : "", -5))){
					int seed3 = StringDecoder.seed();
					String key = StringDecoder.decode(seed3 * 3 % seed3 != 0 ? StringSlicer.slice(7, "") : "", 4);
					int seed4 = StringDecoder.seed();
					cv.put(key, msgMap.get(StringDecoder.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 111) : "", 6))
							.toString());
				}
				int seed3 = StringDecoder.seed();
				int remainder = seed3 * 4 % seed3;
				String encodedKey = "";
				if(null != msgMap.get(StringDecoder.decode(remainder != 0 ? StringSlicer.slice(51, "") : "", 3))){
					int seed4 = StringDecoder.seed();
					if(seed4 * 4 % seed4 != 0){
						encodedKey = StringSlicer.slice(10, "");
					}
                    String encodedValue = msgMap.get(StringDecoder.decode(encodedKey, 3)).toString();
                    try{
                        int seed5 = StringDecoder.seed();
                        encodedValue = URLEncoder.encode(encodedValue, StringDecoder.decode(seed5 * 4 % seed5 == 0 ? "" : StringSlicer.slice(82, ""), 46));
                    }catch(Exception e){}
                    int seed5 = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed5 * 2 % seed5 != 0 ? StringDecoder.decode("", 45) : "", 6), encodedValue);
                }
				
				String optionalValue = "";
				int seed4 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decode("", 60), 6))){
					int seed5 = StringDecoder.seed();
					optionalValue = msgMap.get(StringDecoder.decode(seed5 * 3 % seed5 == 0 ? "" : StringDecoder.decode("", 91), 63))
							.toString();
				}
				int seed5 = StringDecoder.seed();
				cv.put(StringDecoder.decode(seed5 * 2 % seed5 == 0 ? "" : StringSlicer.slice(40, ""), 5), optionalValue);
				
				int seed6 = StringDecoder.seed();
				String fixedKey = StringDecoder.decode(seed6 * 5 % seed6 != 0 ? StringSlicer.slice(104, "") : "", 6);
				int seed7 = StringDecoder.seed();
				cv.put(fixedKey, StringDecoder.decode(seed7 * 3 % seed7 == 0 ? "" : StringDecoder.decode("", 94), 1537));

				int seed8 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed8 * 5 % seed8 == 0 ? "" : StringSlicer.slice(3, ""), 765))){
					int seed9 = StringDecoder.seed();
					String key = StringDecoder.decode(seed9 * 5 % seed9 != 0 ? StringSlicer.slice(113, "") : "", 88);
					int seed10 = StringDecoder.seed();
					cv.put(key, msgMap.get(StringDecoder.decode(seed10 * 3 % seed10 != 0 ? StringSlicer.slice(69, "") : "", 18))
							.toString());
				}
				int seed9 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed9 * 2 % seed9 == 0 ? "" : StringDecoder.decode("", 106), 143))){
					int seed10 = StringDecoder.seed();
					String key = StringDecoder.decode(seed10 * 2 % seed10 != 0 ? StringSlicer.slice(101, "") : "", 495);
					int seed11 = StringDecoder.seed();
					cv.put(key, msgMap.get(StringDecoder.decode(seed11 * 2 % seed11 == 0 ? "" : StringDecoder.decode("", 68), 137)).toString());
				}
				int seed10 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed10 * 2 % seed10 == 0 ? "" : StringSlicer.slice(117, ""), 72))){
					int seed11 = StringDecoder.seed();
					String key = StringDecoder.decode(seed11 * 5 % seed11 == 0 ? "" : StringSlicer.slice(3, ""), 4);
					int seed12 = StringDecoder.seed();
					cv.put(key, msgMap.get(StringDecoder.decode(seed12 * 5 % seed12 != 0 ? StringSlicer.slice(51, "") : "", -129)).toString());
				}
				int seed11 = StringDecoder.seed();
				if(null != msgMap.get(StringDecoder.decode(seed11 * 4 % seed11 != 0 ? StringSlicer.slice(41, "") : "", 3))){
					int seed12 = StringDecoder.seed();
					String key = StringDecoder.decode(seed12 * 2 % seed12 != 0 ? StringSlicer.slice(119, "") : "", 28);
					int seed13 = StringDecoder.seed();
					cv.put(key, msgMap.get(StringDecoder.decode(seed13 * 5 % seed13 == 0 ? "" : StringSlicer.slice(35, ""), 101)).toString());
				}
				int seed12 = StringDecoder.seed();
				cv.put(StringDecoder.decode(seed12 * 5 % seed12 != 0 ? StringDecoder.decode("", 76) : "", -44), new Date().getTime());
				int seed13 = StringDecoder.seed();
				cv.put(StringDecoder.decode(seed13 * 4 % seed13 == 0 ? "" : StringDecoder.decode("", 102), 148), extraValue);

				contentList.add(cv);
			}
			ContentValues[] cvs = new ContentValues[contentList.size()];
			ContentResolver cr = context.getContentResolver();
			
			cr.bulkInsert(MessageProvider.CONTENT_URI, contentList.toArray(cvs));
		}
	}


}
