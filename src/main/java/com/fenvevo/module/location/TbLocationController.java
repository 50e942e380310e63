/*
 * Handles location check-ins in four ways: a paged listing decorated by review state, a per-name
 * monthly tally of attendance problems and leaves, a duty check-in whose state comes from the
 * server clock, and a course sign-in. The monthly tally merges location rows from this
 * controller's service with leave rows from the injected leave service into one map keyed by
 * person name. A course sign-in must pass course lookup, sign code, distance and time-window
 * checks in that order before anything is saved.
 */
package com.fenvevo.module.location;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.module.course.TbCourse;
import com.fenvevo.module.course.TbCourseService;
import com.fenvevo.module.leave.TbLeave;
import com.fenvevo.module.leave.TbLeaveService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 记录用户经纬度 RestController
 *
 */
@RestController
@RequestMapping("/tb/location")
public class TbLocationController extends AbstractController<TbLocationService, TbLocation> {

    @Autowired
    TbLeaveService tbLeaveService;

    /**
     * Gives, for a course id, the sign code, coordinates, distance limit and time window that
     * course sign-in checks against.
     */
    @Autowired
    TbCourseService tbCourseService;

    @GetMapping("advance/page")
    public PageInfo<TbLocation> advancePageList(HttpServletRequest request, TbLocation tbLocation) {
        PageInfo<TbLocation> pageInfo = service.pageList(request, tbLocation);
        for (TbLocation x : pageInfo.getList()) {
            if ("未审核".equals(x.getState())) {
                x.setType(CssStyleTypeEnum.warning.getText());
            } else if ("审核通过".equals(x.getState())) {
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.success.getText());
            } else if ("驳回".equals(x.getState())) {
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.danger.getText());
            }
        }

        return pageInfo;
    }

    /**
     * Per-person counters returned as the values of the monthly statistics map. Each starts at
     * zero.
     */
    class StatEntity {
        public int lateNum     = 0;
        public int leaveEarlyNum = 0;
        public int dutyOffNum = 0;
        public int leaveNum = 0;

    }

    @GetMapping("month/stat")
    public ResultVO statByMonth(TbLocation tbLocation) {

        // A person who appears only in location rows with other states still gets an entry, with
        // every count at zero.
        Map<String, StatEntity> map = new HashMap<>();
        service.findList(tbLocation).forEach(data -> {

            StatEntity entity = map.get(data.getCnName());
            if (entity == null) {
                entity = new StatEntity();
            }
            map.put(data.getCnName(), entity);

            /**
             * 遍历迟到、早退、旷工
             */
            if ("迟到".equals(data.getState())) {
                entity.lateNum ++;
            } else if ("早退".equals(data.getState())) {
                entity.leaveEarlyNum ++;
            } else if ("旷工".equals(data.getState())) {
                entity.dutyOffNum ++;
            }
        });

        /**
         * 统计请假
         */
        TbLeave query = new TbLeave();
        // Leave rows are filtered only by the requested month, while location rows are queried
        // with the whole bound request object.
        query.setMonth(tbLocation.getMonth());
        tbLeaveService.findList(query).forEach(data -> {
            StatEntity entity = map.get(data.getCnName());
            if (entity == null) {
                entity = new StatEntity();
            }

            map.put(data.getCnName(), entity);
            // Each leave row adds one, so two leave records for one person give leaveNum 2.
            entity.leaveNum ++;
        });

        return success(map);
    }


    /**
     * Overrides the inherited save. Scope and state sent by the client are overwritten with
     * in-scope and normal, and then the server time may replace the state.
     */
    @Override
    public ResultVO save(TbLocation tbLocation) {

        tbLocation.setInTargetScope("是");
        tbLocation.setState("正常");

        DateTime now = DateUtil.date();
        int hour = now.hour(true);
        int minute =  now.minute();

        // 08:00 still counts as on time, but 08:01, or any time from hour 9 on, marks an on
        // check-in late.
        boolean late = hour > 8 || (hour == 8 && minute > 0);
        if ("on".equalsIgnoreCase(tbLocation.getDutyOnOff()) && late) {
            tbLocation.setState("迟到");
        }

        // An off check-in with any hour before 18, such as 17:59, is marked early. A dutyOnOff
        // value other than on or off keeps the normal state.
        boolean leaveEarly = hour < 18 || (hour == 18 && minute < 0);
        if ("off".equalsIgnoreCase(tbLocation.getDutyOnOff()) && leaveEarly) {
            tbLocation.setState("早退");
        }
        service.save(tbLocation);

        return success();
    }

    /**
     * The first failing check returns an error and nothing is saved.
     */
    @PostMapping("courseSign")
    public ResultVO courseSign(@RequestBody TbLocation tbLocation) {
        TbCourse courseQuery = new TbCourse();
        courseQuery.setId(tbLocation.getCourseId());
        TbCourse course = tbCourseService.get(courseQuery).orElse(null);
        if (course == null) {
            return error("课程号不正确");
        }

        if (!course.getSignCode().equalsIgnoreCase(tbLocation.getSignCode())) {
            return error("签到码不正确");
        }

        Double targetLon = course.getLon();
        Double targetLat = course.getLat();
        String startTimeLimit = course.getStartTimeLimit();
        String endTimeLimit = course.getEndTimeLimit();


        if (service.getDistance(targetLat, targetLon, tbLocation.getLat(), tbLocation.getLon()) > course.getScopeLimit()) {
            return error("当前签到地点不在教师范围内");
        }

        // Limits are read as hour:minute text, so "08:30" gives hour 8 and minute 30.
        String[] startArr = startTimeLimit.split(":");
        String[] endArr = endTimeLimit.split(":");
        int startHour = Integer.parseInt(startArr[0]);
        int endHour = Integer.parseInt(endArr[0]);
        int startMinute = Integer.parseInt(startArr[1]);
        int endMinute = Integer.parseInt(endArr[1]);

        DateTime now = DateUtil.date();
        int hour = now.hour(true);
        int minute =  now.minute();

        // Both ends are inclusive to the minute: in a window from 08:00 to 09:30, 09:30 is
        // accepted while 07:59 and 09:31 are rejected.
        boolean lessThanStart = hour < startHour || (hour == startHour && minute < startMinute);
        boolean greatThanEnd = hour > endHour || (hour == endHour && minute > endMinute);
        if (lessThanStart || greatThanEnd) {
            return error("当前签到时间不在正确范围内");
        }

        tbLocation.setInTargetScope("是");
        tbLocation.setState("正常");
        service.save(tbLocation);
        return success();
    }
}
