/*
 * Notice mapper; inherits all data access from AbstractMapper.
 */
package com.fenvevo.module.cms.notice;

import com.fenvevo.base.AbstractMapper;

public interface TbCmsNoticeMapper extends AbstractMapper<TbCmsNotice> {

}
