/*
 * Serves leave records through the generic AbstractController. It adds a paged listing that sets
 * each row's display style and disabled flag from its review state.
 */
package com.fenvevo.module.leave;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 请假表，与考勤表关联使用 RestController
 *
 */
@RestController
@RequestMapping("/tb/leave")
public class TbLeaveController extends AbstractController<TbLeaveService, TbLeave> {

    @GetMapping("advance/page")
    public PageInfo<TbLeave> advancePageList(HttpServletRequest request, TbLeave tbLeave) {
        PageInfo<TbLeave> pageInfo = service.pageList(request, tbLeave);
        // Pending rows get the warning style and stay enabled. Approved rows become disabled with
        // the success style, and rejected rows become disabled with the danger style. Rows in
        // other states keep their values as loaded.
        for (TbLeave x : pageInfo.getList()) {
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
}
