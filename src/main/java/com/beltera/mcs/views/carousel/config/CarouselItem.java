package com.beltera.mcs.views.carousel.config;

/**
 * One tile of the carousel configuration: the tile's name, its title and subtitle and the name of
 * its image resource.
 */
public class CarouselItem {
    private String name;
    private String title;
    private String subTitle;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
