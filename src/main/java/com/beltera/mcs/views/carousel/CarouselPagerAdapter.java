package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class CarouselPagerAdapter extends PagerAdapter {

    public interface OnClickListener {
        void onClick(View view, CarouselTiles tile, int position);
    }

    private List<CarouselTiles> items;
    private Context context;
    private OnClickListener clickListener;

    public CarouselPagerAdapter(List<CarouselTiles> items, Context context, OnClickListener clickListener) {
        this.items = items;

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView((View) object);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public int getCount() {
        try {
            if (items != null) {
                return items.size();
            }
        } catch (ArrayOutOfBoundsException e) {
        }
        return 0;
    }
    public CarouselTiles getItemAt(int position) {
        try {
            return items.get(position);
        }catch (Exception e ) {
            return null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE; // Force views to be recreated on data change
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.carousel_item, container, false);
        ImageView iconImage = view.findViewById(R.id.icon);
        TextView txtTitle = view.findViewById(R.id.carouselTxtTitle);
        TextView txtSubTitle = view.findViewById(R.id.carouselTxtSubTitle);

        CarouselTiles tile = getItemAt(position);
        if(tile!=null){
            loadIcon(position, iconImage, tile);
            if (TextUtils.isEmpty(tile.getSubTitle())) {
                txtSubTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(tile.getTitle())) {
                    txtTitle.setVisibility(View.GONE);
                }else {
                    txtTitle.setText(tile.getTitle());
                }
            } else {
                bindTitles(txtTitle, txtSubTitle, tile);
            }
            view.setContentDescription(tile.getTalkBack(position + 1, getCount()));
            view.setOnClickListener(v -> {
                dispatchClick(tile, position, v);
            });
            container.addView(view,0);
        }else {
            container.removeView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        try {
            return view.equals(object);
        } catch (ArrayOutOfBoundsException e) {
            return false;
        }
    }

    private void dispatchClick(CarouselTiles tile, int position, View v) {
        if (clickListener != null) {
            clickListener.onClick(v, tile, position);
        }
    }

    private void loadIcon(int position, ImageView iconImage, CarouselTiles tile) {
        if (tile.getImage() != 0) {
            iconImage.setImageResource(items.get(position).getImage());
            if (iconImage.getBackground() != null) {
                iconImage.getBackground().setTint(ContextCompat.getColor(context, R.color.color_app_icon_image));
            }
        }
    }

    private void bindTitles(TextView txtTitle, TextView txtSubTitle, CarouselTiles tile) {
        if (tile.getName().equalsIgnoreCase(StringSlicer.decode(59, "Ouq{^01.:\u0007$4#"))) {
            txtTitle.setText(tile.getTitle()+" "+tile.getSubTitle());
            txtSubTitle.setVisibility(View.GONE);
        }else {
            txtTitle.setText(tile.getTitle());
            txtSubTitle.setText(tile.getSubTitle());
            txtSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setItems(List<CarouselTiles> items) {
        if(items != null) this.items = items;
        notifyDataSetChanged(); // Notify change in data
    }
}
