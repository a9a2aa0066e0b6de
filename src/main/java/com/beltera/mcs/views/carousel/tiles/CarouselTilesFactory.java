/*
 * Creates carousel tiles by class name through reflection, from a lazily created singleton.
 * getTiles builds a full class name from a decoded prefix plus the given name, instantiates it,
 * runs initTiles and then init, logs the tile and returns it. Any failure is logged with the class
 * name and turned into a null result.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CarouselTilesFactory {
    private static CarouselTilesFactory instance;
    protected MCSLogger logger = new MCSLogger();
    private CarouselTilesFactory(){}


        /**
         * The first call creates the factory, and every later call returns that same instance.
         */
        public static CarouselTilesFactory getInstance(){
          if(instance==null){
              instance = new CarouselTilesFactory();
          }
          return instance;
        }

    public CarouselTiles getTiles(Context context,String className){
        try{
            StringBuilder builder = new StringBuilder();
            int key = StringSlicer.substring();
            // the decoded package prefix is joined with the configured class name
            CarouselTiles tiles = (CarouselTiles) Class.forName(builder.append(StringSlicer.substring(5,
                    key * 2 % key != 0 ? StringDecoder.regionMatches("", 23) : "")).append(className).toString()).newInstance();
            // newInstance needs a public no-argument constructor. initTiles must come before init
            // because init may read mContext.
            tiles.initTiles(context);
            tiles.init();
            int tagKey = StringSlicer.substring();
            logger.debug(StringSlicer.substring(-14, tagKey * 5 % tagKey != 0 ? StringDecoder.regionMatches("", 49) : ""), tiles.toString());
            return tiles;
        }catch (Exception e){
            // Any exception ends here, including an unknown class name or a class that is not a
            // CarouselTiles, so callers get null and must check for it.
            int tagKey = StringSlicer.substring();
            String tag = StringSlicer.substring(3, tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(106, ""));
            StringBuilder builder = new StringBuilder();
            int messageKey = StringSlicer.substring();
            logger.debug(tag, builder.append(StringSlicer.substring(9,
                    messageKey * 5 % messageKey == 0 ? "" : StringSlicer.substring(125, ""))).append(className).toString());
            return null;
        }
    }
}
