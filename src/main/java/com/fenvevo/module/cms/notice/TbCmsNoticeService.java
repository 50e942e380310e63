/*
 * Notice service bean; all behaviour is inherited from AbstractService.
 */
package com.fenvevo.module.cms.notice;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbCmsNoticeService extends AbstractService<TbCmsNoticeMapper, TbCmsNotice>{

}
