-- 数据库结构及初始数据：启动时数据库不存在或没有表时执行
-- 每条语句以行尾的分号结束，只用--注释

CREATE TABLE sys_user (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  username VARCHAR(64),
  password VARCHAR(64),
  cn_name VARCHAR(64),
  mobile VARCHAR(32),
  openid VARCHAR(64),
  org_id INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='系统用户';

CREATE TABLE sys_role (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  name VARCHAR(64),
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='角色';

CREATE TABLE sys_menu (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  name VARCHAR(64),
  href VARCHAR(128) NOT NULL DEFAULT '',
  component VARCHAR(128),
  icon VARCHAR(64),
  enabled VARCHAR(8),
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='菜单';

CREATE TABLE sys_role_menu (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  role_id INT,
  menu_id INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='角色菜单';

CREATE TABLE sys_user_role (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  user_id INT,
  role_id INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='用户角色';

CREATE TABLE sys_org (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='组织结构';

CREATE TABLE sys_dict (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  type VARCHAR(64),
  label VARCHAR(128),
  value VARCHAR(128),
  sort INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='字典';

CREATE TABLE sys_desc (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='系统描述';

CREATE TABLE tb_cms_info (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  category VARCHAR(64),
  praise INT,
  forward INT,
  favorite INT,
  in_my_favorite TINYINT(1) NOT NULL DEFAULT 0,
  has_praised TINYINT(1) NOT NULL DEFAULT 0,
  openid VARCHAR(64),
  head_photo VARCHAR(255),
  from_favorite VARCHAR(64),
  user_id INT,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='CMS信息';

CREATE TABLE tb_cms_notice (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='通知';

CREATE TABLE tb_cms_reply (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  cms_id INT,
  source VARCHAR(64),
  praise INT,
  openid VARCHAR(64),
  head_photo VARCHAR(255),
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='评论';

CREATE TABLE tb_cms_favorite (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  cms_id INT,
  user_id INT,
  source VARCHAR(64),
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='收藏';

CREATE TABLE tb_course (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  lon DOUBLE,
  lat DOUBLE,
  sign_code VARCHAR(32),
  class_time VARCHAR(64),
  class_place VARCHAR(128),
  start_time_limit VARCHAR(8),
  end_time_limit VARCHAR(8),
  scope_limit INT,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='课程';

CREATE TABLE tb_leave (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  cn_name VARCHAR(64),
  month VARCHAR(16),
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='请假';

CREATE TABLE tb_location (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  cn_name VARCHAR(64),
  month VARCHAR(16),
  duty_on_off VARCHAR(8),
  in_target_scope VARCHAR(8),
  course_id INT,
  sign_code VARCHAR(32),
  lat DOUBLE,
  lon DOUBLE,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='考勤位置';

CREATE TABLE tb_address (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='收货地址';

CREATE TABLE tb_customer_service (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='客服工作台';

CREATE TABLE tb_product_category (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='商品分类';

CREATE TABLE tb_order (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  no VARCHAR(32),
  order_type VARCHAR(16),
  order_status VARCHAR(16),
  pay_status VARCHAR(16),
  user_id INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='订单';

CREATE TABLE tb_product (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  product_id VARCHAR(32),
  status VARCHAR(16),
  stock INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='商品';

CREATE TABLE tb_shopping_cart (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  num INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='购物车';

CREATE TABLE tb_oscar_info (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='oscar信息';

CREATE TABLE tb_clock_in (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='打卡';

CREATE TABLE tb_wenjuan (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='问卷';

CREATE TABLE tb_wenjuan_record (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT,
  create_time DATETIME,
  state VARCHAR(32),
  type VARCHAR(32),
  disabled TINYINT(1) NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB COMMENT='问卷记录';

-- 管理员 admin / admin123，密码为 md5(密码 + config.sys.salt)
INSERT INTO sys_user (id, parent_id, create_time, username, password, cn_name, org_id) VALUES (1, 0, NOW(), 'admin', 'a51a2a90f22e0307ffdec55a98550877', '管理员', 1);
INSERT INTO sys_role (id, parent_id, create_time, name) VALUES (1, 0, NOW(), '管理员');
INSERT INTO sys_user_role (user_id, role_id) VALUES (1, 1);
INSERT INTO sys_org (id, parent_id, create_time) VALUES (1, 0, NOW());

-- 菜单：根菜单parent_id为0，parent_id为-1的菜单所有用户可见，生成的模块挂在菜单9下
INSERT INTO sys_menu (id, parent_id, create_time, name, href, component, icon, enabled) VALUES
(1, 0, NOW(), '系统管理', '/system', 'system', 'el-icon-setting', 'on'),
(2, 1, NOW(), '用户管理', '/sys_user', 'sys_user', 'el-icon-document', 'on'),
(3, 1, NOW(), '角色管理', '/sys_role', 'sys_role', 'el-icon-document', 'on'),
(4, 1, NOW(), '菜单管理', '/menu', 'menu', 'el-icon-document', 'on'),
(5, 1, NOW(), '字典管理', '/sys_dict', 'sys_dict', 'el-icon-document', 'on'),
(6, 1, NOW(), '组织管理', '/org', 'org', 'el-icon-document', 'on'),
(7, 1, NOW(), '代码生成', '/code-gen', 'code-gen', 'el-icon-document', 'on'),
(8, 1, NOW(), '模块清理', '/module-clear', 'module-clear', 'el-icon-document', 'on'),
(10, 1, NOW(), '建表', '/table-gen', 'table-gen', 'el-icon-document', 'on'),
(11, 1, NOW(), 'zookeeper', '/zookeeper-inspect', 'zookeeper-inspect', 'el-icon-document', 'on'),
(12, 1, NOW(), 'kafka', '/kafka-inspect', 'kafka-inspect', 'el-icon-document', 'on'),
(13, 1, NOW(), 'wanglei', '/wanglei', 'wanglei', 'el-icon-document', 'on'),
(14, -1, NOW(), '首页', '/main', 'main', 'el-icon-house', 'on'),
(9, 0, NOW(), '业务模块', '/module', 'module', 'el-icon-menu', 'on'),
(20, 9, NOW(), '轮播图', '/tb_banner', 'tb_banner', 'el-icon-document', 'on'),
(21, 9, NOW(), '订单', '/tb_order', 'tb_order', 'el-icon-document', 'on'),
(22, 9, NOW(), '商品', '/tb_product', 'tb_product', 'el-icon-document', 'on'),
(23, 9, NOW(), '商品分类', '/tb_product_category', 'tb_product_category', 'el-icon-document', 'on'),
(24, 9, NOW(), '考勤位置', '/tb_location', 'tb_location', 'el-icon-document', 'on'),
(25, 9, NOW(), '打卡', '/tb_clock_in', 'tb_clock_in', 'el-icon-document', 'on'),
(26, 9, NOW(), '请假', '/tb_leave', 'tb_leave', 'el-icon-document', 'on'),
(27, 9, NOW(), '课程', '/tb_course', 'tb_course', 'el-icon-document', 'on'),
(28, 9, NOW(), '问卷', '/tb_wenjuan', 'tb_wenjuan', 'el-icon-document', 'on'),
(29, 9, NOW(), '问卷编辑', '/tb_wenjuan_edit', 'tb_wenjuan_edit', 'el-icon-document', 'on'),
(30, 9, NOW(), '问卷记录', '/tb_wenjuan_record', 'tb_wenjuan_record', 'el-icon-document', 'on'),
(31, 9, NOW(), '通知', '/tb_cms_notice', 'tb_cms_notice', 'el-icon-document', 'on'),
(32, 9, NOW(), 'CMS信息', '/tb_cms_info', 'tb_cms_info', 'el-icon-document', 'on'),
(33, 9, NOW(), '收藏', '/tb_cms_favorite', 'tb_cms_favorite', 'el-icon-document', 'on'),
(34, 9, NOW(), '评论', '/tb_cms_reply', 'tb_cms_reply', 'el-icon-document', 'on'),
(35, 9, NOW(), 'oscar信息', '/tb_oscar_info', 'tb_oscar_info', 'el-icon-document', 'on');
INSERT INTO sys_role_menu (role_id, menu_id) SELECT 1, id FROM sys_menu;

-- 订单字典
INSERT INTO sys_dict (type, label, value, sort) VALUES
('order_type', '普通订单', '1', 10), ('order_type', '团购订单', '2', 20),
('order_status', '待发货', '1', 10), ('order_status', '已发货', '2', 20), ('order_status', '已完成', '3', 30),
('pay_status', '未支付', '0', 10), ('pay_status', '已支付', '1', 20);
INSERT INTO sys_desc (id, parent_id, create_time) VALUES (1, 0, NOW());
