{
  "navigationBarTitleText": "${(wechat.title!)?json_string}"
}
