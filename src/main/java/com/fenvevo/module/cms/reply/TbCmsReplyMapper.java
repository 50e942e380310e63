/*
 * Reply mapper; inherits all data access from AbstractMapper.
 */
package com.fenvevo.module.cms.reply;

import com.fenvevo.base.AbstractMapper;

public interface TbCmsReplyMapper extends AbstractMapper<TbCmsReply> {

}
