/*
 * Reply service bean; all behaviour comes from AbstractService.
 */
package com.fenvevo.module.cms.reply;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbCmsReplyService extends AbstractService<TbCmsReplyMapper, TbCmsReply>{

}
