package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.subscription.model.request.PaytureUrl

/** The config's values as the pay button reads them: values.links.payment, the payment page's link. */
class LinksConfig(@JvmField val values: Values) {
    class Values(@JvmField val links: Links)
    class Links(@JvmField val payment: PaytureUrl)
}
