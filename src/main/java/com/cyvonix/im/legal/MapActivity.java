/*
 * Shows one point on a Baidu map. onCreate reads latitude and longitude extras from the launching
 * intent and converts them from the COMMON coordinate type into the map's own system. It then
 * centers the map on the converted point at zoom 15 and drops a marker there. The lifecycle
 * overrides pass pause, resume and destroy on to the MapView, which needs them to manage its
 * rendering.
 */
package com.cyvonix.im.legal;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;

public class MapActivity extends Activity{
	private MapView mapView;  
	
	private BaiduMap baiduMap;
	private	LatLng location;
	private BitmapDescriptor markerIcon;
	/**
	 * Adds the marker first and then animates the map center to pt. The zoom set earlier by the
	 * caller is kept.
	 */
	private void showLocation(LatLng pt) { 

		addMarker(pt);
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(pt);
		baiduMap.animateMapStatus(msu);
	}  
	/**
	 * 添加图标
	 */
	private void addMarker(LatLng pt) {
		// A new descriptor is built on every call and replaces markerIcon, so the field holds only
		// the latest icon.
		markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_gcoding);
		MarkerOptions options = new MarkerOptions().position(pt).icon(
				markerIcon);
		baiduMap.addOverlay(options);
	}
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  

        setContentView(R.layout.activity_map_view); 
        mapView = (MapView) findViewById(R.id.bmapView); 
        baiduMap = mapView.getMap(); 
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //普通地图
        // A missing extra defaults to 0.0, so without extras the source point is (0, 0) before
        // conversion.
        double dlatitude = getIntent().getDoubleExtra("latitude", 0.0);
        double dlongitude = getIntent().getDoubleExtra("longitude", 0.0);
        System.out.println("latitude:"+dlatitude+", longitude:"+dlongitude);
        LatLng sourceLatLng = new LatLng(dlatitude, dlongitude);
        //对坐标进行转换
   	 	CoordinateConverter converter  = new CoordinateConverter();   
        // from() and coord() must both be set before convert(). Centering and the marker both use
        // the converted point, not the raw extras.
        converter.from(CoordType.COMMON);  
        converter.coord(sourceLatLng);  
        location = converter.convert(); 
        
        // Sets center and zoom 15 at once, without animation. The later animateMapStatus in
        // showLocation only moves the center, so this zoom stays.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(location, 15.0f);
        baiduMap.setMapStatus(msu);
        showLocation(location);
        LuximApplication.getInstance().addActivity(this);
    }
	@Override  
    protected void onDestroy() {  
        super.onDestroy();  
        mapView.onDestroy();  
    }     
    @Override  
    protected void onPause() {  
        super.onPause();  
        mapView.onPause();  
    }  
    @Override  
    protected void onResume() {  
        super.onResume();  
        mapView.onResume();  
    }  
}
