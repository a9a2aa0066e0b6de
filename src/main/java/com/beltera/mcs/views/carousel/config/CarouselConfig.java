/*
 * Gson model for the carousel configuration: a list of tile items, a maximum display count and a
 * list of priority strings, each with a plain getter and setter.
 */
package com.beltera.mcs.views.carousel.config;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarouselConfig {

   @Expose
   @SerializedName("carouselItems")
   private List<CarouselItem> carouselItems = null;
   /**
    * This is a boxed Integer, so a missing JSON key leaves it null rather than 0, and callers must
    * check before unboxing.
    */
   @Expose
   @SerializedName("maxDisplableCount")
   private Integer maxDisplableCount;
   @Expose
   @SerializedName("priority")
   private List<String> priority = null;

   public List<CarouselItem> getCarouselItems() {
      return carouselItems;
   }

   public void setCarouselItems(List<CarouselItem> carouselItems) {
      this.carouselItems = carouselItems;
   }

   public Integer getMaxDisplableCount() {
      return maxDisplableCount;
   }

   public void setMaxDisplableCount(Integer maxDisplableCount) {
      this.maxDisplableCount = maxDisplableCount;
   }

   public List<String> getPriority() {
      return priority;
   }

   public void setPriority(List<String> priority) {
      this.priority = priority;
   }

}
