/*
 * Adds haversine distance to the location service.
 */
package com.fenvevo.module.location;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 * 记录用户经纬度 Service实现
 *
 */
@Service
public class TbLocationService extends AbstractService<TbLocationMapper, TbLocation> {

    /** 地球平均半径，单位米 */
    private static final double EARTH_RADIUS = 6371000;

    /**
     * 两个经纬度之间的球面距离，单位米
     */
    public double getDistance(Double lat1, Double lon1, Double lat2, Double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat2 - radLat1) / 2);
        double b = Math.sin(Math.toRadians(lon2 - lon1) / 2);
        double h = a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b;
        // One degree of latitude on a meridian gives h = sin²(0.5°), so the result is 2R·asin(sin
        // 0.5°) ≈ 111195 m; any null argument fails when it is unboxed.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
