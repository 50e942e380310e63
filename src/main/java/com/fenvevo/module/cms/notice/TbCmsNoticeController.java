/*
 * Serves paged notice listings for a list view. It fetches a page through the inherited service,
 * then tags each row with a CSS style name and a disabled flag taken from its review state, so the
 * client can colour rows and lock buttons.
 */
package com.fenvevo.module.cms.notice;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/cms/notice")
public class TbCmsNoticeController extends AbstractController<TbCmsNoticeService, TbCmsNotice> {

    @GetMapping("advance/page")
    public PageInfo<TbCmsNotice> advancePageList(HttpServletRequest request, TbCmsNotice tbCmsNotice) {
        // The shared service handles paging and filtering, using the request and the filled-in
        // notice probe.
        PageInfo<TbCmsNotice> pageInfo =  service.pageList(request, tbCmsNotice);
        for(TbCmsNotice x: pageInfo.getList()) {
            // Unreviewed rows only get the warning style. Approved and rejected rows are also
            // disabled. Any other state leaves both fields as loaded.
            if("未审核".equals(x.getState())){
                x.setType(CssStyleTypeEnum.warning.getText());
            } else if("审核通过".equals(x.getState())){
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.success.getText());
            } else if("驳回".equals(x.getState())){
                x.setDisabled(true);
                x.setType(CssStyleTypeEnum.danger.getText());
            }
        }
        return pageInfo;
    }
}
