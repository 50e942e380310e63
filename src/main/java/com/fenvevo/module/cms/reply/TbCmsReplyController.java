/*
 * Handles reply endpoints. A paged listing styles rows by review state in the same way as the
 * notice listing. A post endpoint stores a new reply and answers with the replies for the same
 * cmsId.
 */
package com.fenvevo.module.cms.reply;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;
import com.fenvevo.base.vo.ResultVO;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/cms/reply")
public class TbCmsReplyController extends AbstractController<TbCmsReplyService, TbCmsReply> {

    @GetMapping("advance/page")
    public PageInfo<TbCmsReply> advancePageList(HttpServletRequest request, TbCmsReply tbCmsReply) {
        PageInfo<TbCmsReply> pageInfo =  service.pageList(request, tbCmsReply);
        // Approved and rejected rows are disabled and get the success or danger style. Unreviewed
        // rows get the warning style and keep their disabled value. Other states are left
        // untouched.
        for(TbCmsReply x: pageInfo.getList()) {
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

    /**
     * 读取最新回复
     */
    @PostMapping("fresh")
    public ResultVO fresh(@RequestBody TbCmsReply tbCmsReply){
        // Saving comes first so that the list fetched below can include the reply just posted.
        service.save(tbCmsReply);

        // A new probe is built rather than reusing the posted reply, so only its cmsId is set.
        TbCmsReply query = new TbCmsReply();
        query.setCmsId(tbCmsReply.getCmsId());

        return success(service.findList(query));
    }
}
