package com.beltera.mcs.views.carousel.config;

import java.util.List;

import sl.AlertComparator;
import sl.JsonKey;

public class CarouselConfig {

   @AlertComparator
   @JsonKey("carouselItems")
   private List<CarouselItem> carouselItems = null;
   @AlertComparator
   @JsonKey("maxDisplableCount")
   private Integer maxDisplableCount;
   @AlertComparator
   @JsonKey("priority")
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
