// Stands in for the data of the backend, the meal plan service and the install tracker: what the replacement server (ServerMain.kt) answers from
package server

/** Workouts, as the content DB's workout_table: id program day sequence exercise repeat_type from to sets. */
val WORKOUTS = """
1 1 0 0 1 REPEATS 10 12 3
2 1 0 1 2 TIME 30 30 2
3 1 0 2 3 EACH_SIDE 8 10 2
4 1 1 0 2 TIME 40 40 2
5 1 1 1 4 REPEATS 12 15 3
6 1 1 2 5 HOLDING 20 30 2
7 2 0 0 3 EACH_SIDE 10 12 3
8 2 0 1 6 REPEATS 15 20 3
9 2 1 0 1 REPEATS 15 15 4
10 2 1 1 5 HOLDING 30 40 3
""".trim().lines().map { it.split(' ') }

/** Leaderboard: app name finished-days. More than one page of 20 for "newwomen". */
val LEADERS = """
newwomen Anna 41
newwomen Maria 38
newwomen Olga 36
newwomen Emma 33
newwomen Sofia 31
newwomen Lena 30
newwomen Mia 28
newwomen Julia 27
newwomen Nina 25
newwomen Clara 24
newwomen Eva 22
newwomen Ida 21
newwomen Lina 19
newwomen Rosa 18
newwomen Vera 16
newwomen Alma 15
newwomen Greta 13
newwomen Hanna 12
newwomen Iris 10
newwomen Jana 9
newwomen Kira 7
newwomen Lara 5
newwomen Mila 2
stretching Zoe 50
""".trim().lines().map { it.split(' ') }

/** Music list: id and name; the file is media/music/<id>.mp3 on this server. */
val MUSIC = listOf(1L to "Morning Run", 2L to "Easy Flow", 3L to "Power Beat")

/** Weeks of the meal plan. */
const val WEEKS = 3

/** Meal types of each day, in order: short name (meals are tracked by it) | English | German. */
val MEAL_TYPES = listOf("B|Breakfast|Frühstück", "L|Lunch|Mittagessen", "D|Dinner|Abendessen").map { it.split('|') }

/** Recipes: type | English | German | kcal | fats | proteins | carbohydrates | minutes | complexity | ingredients | steps | tags (lists split by ;). */
val RECIPES = """
B|Oat porridge with berries|Haferbrei mit Beeren|320|8|11|52|10|easy|Oats 60 g;Milk 200 ml;Berries 80 g|Boil the milk;Stir in the oats;Top with berries|vegetarian
B|Omelette with spinach|Omelett mit Spinat|280|19|20|4|12|easy|Eggs 2;Spinach 50 g;Olive oil 5 ml|Beat the eggs;Fry with the spinach|low carb
L|Chicken and rice bowl|Hähnchen-Reis-Schüssel|520|12|38|60|25|medium|Chicken breast 150 g;Rice 70 g;Broccoli 100 g|Cook the rice;Grill the chicken;Steam the broccoli|high protein
L|Lentil soup|Linsensuppe|410|9|22|58|35|medium|Red lentils 80 g;Carrot 1;Onion 1|Fry the onion;Add lentils and water;Simmer 25 minutes|vegan
D|Baked salmon with vegetables|Lachs mit Gemüse|450|24|34|18|30|medium|Salmon 150 g;Zucchini 1;Lemon 1/2|Slice the vegetables;Bake everything 20 minutes|omega 3
D|Greek salad|Griechischer Salat|300|22|9|14|10|easy|Tomato 2;Cucumber 1;Feta 50 g|Chop the vegetables;Add the feta|vegetarian
""".trim().lines().map { it.split('|') }
