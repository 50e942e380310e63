/*
 * Persistence mapper for TbCmsInfo, with all operations inherited.
 */
package com.fenvevo.module.cms.info;

import com.fenvevo.base.AbstractMapper;

public interface TbCmsInfoMapper extends AbstractMapper<TbCmsInfo> {
}
