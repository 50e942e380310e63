// 移动端主题色
@background: ${(pageStyle.background)!"#ffffff"};
@color: ${(pageStyle.color)!"#333333"};
@btn-background: ${(pageStyle.btnBackground)!"#1aad19"};
@btn-text: ${(pageStyle.btnText)!"#ffffff"};

body {
  background-color: @background;
  color: @color;
}

.vux-header {
  background-color: @btn-background !important;
  .vux-header-title, .vux-header-left a {
    color: @btn-text !important;
  }
}

.weui-btn_primary {
  background-color: @btn-background !important;
  color: @btn-text !important;
}
